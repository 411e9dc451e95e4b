/*
 * Bridges FaqsApi to FaqDataSource, mapping listings to PaginationResponse<DFaqs> and creation
 * replies to Success.
 */
package au.com.mivalix.app.datasource.remote

import au.com.mivalix.app.data.datasource.FaqDataSource
import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.datasource.model.mapToDataSource
import au.com.mivalix.app.datasource.model.mapToDomain
import au.com.mivalix.app.domain.model.DFaqs
import au.com.mivalix.client.apis.FaqsApi
import au.com.mivalix.models.Success
import io.reactivex.Single

class FaqRemoteDataSourceImpl(private val faqsApi: FaqsApi) : FaqDataSource {
	/**
	 * Page size is fixed at 15 per request.
	 */
	override fun getFAQs(
		q: String?, categoryIDsString: String?, page: Int?
	): Single<PaginationResponse<DFaqs>> = faqsApi.faqsGet(q, categoryIDsString, page, 15).map { it.mapToDomain() }

	/**
	 * A null title or details throws NullPointerException at the !! before any Single is built,
	 * rather than arriving as an error signal.
	 */
	override fun createFAQ(
		title: String?, details: String?, categoryId: Int
	): Single<Success> = faqsApi.faqsPost(title!!, details!!, categoryId).map { it.mapToDataSource() }
}
