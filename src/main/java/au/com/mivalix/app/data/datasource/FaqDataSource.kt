/*
 * Declares FAQ access as RxJava Singles: a paginated listing that takes an optional query,
 * category ID string and page, and creation of an FAQ that requires a category ID.
 */
package au.com.mivalix.app.data.datasource

import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DFaqs
import au.com.mivalix.models.Success

import io.reactivex.Single

interface FaqDataSource {
    fun getFAQs(q: String?, categoryIDsString: String?, page: Int?): Single<PaginationResponse<DFaqs>>
    fun createFAQ(title: String?, details: String?, categoryId: Int): Single<Success>
}
