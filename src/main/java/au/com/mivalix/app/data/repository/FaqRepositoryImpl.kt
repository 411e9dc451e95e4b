/*
 * Implements FaqRepository by forwarding listing and creation calls unchanged to the injected
 * FaqDataSource. The repository keeps no state of its own.
 */
package au.com.mivalix.app.data.repository

import au.com.mivalix.app.data.datasource.FaqDataSource
import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DFaqs
import au.com.mivalix.app.domain.repository.FaqRepository
import au.com.mivalix.models.Success

import io.reactivex.Single

class FaqRepositoryImpl constructor(
    private val faqDataSource: FaqDataSource
) : FaqRepository {

    override fun getFAQs(
        q: String?,
        categoryIDsString: String?,
        page: Int?
    ): Single<PaginationResponse<DFaqs>> =
        faqDataSource.getFAQs(q, categoryIDsString, page)

    /**
     * Only categoryId is non-null here, so a caller must have a category before creating. Title
     * and details may still be null.
     */
    override fun createFAQ(title: String?, details: String?, categoryId: Int): Single<Success> =
        faqDataSource.createFAQ(title, details, categoryId)

}
