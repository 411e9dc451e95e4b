/*
 * Contract for listing FAQs page by page and for creating one FAQ entry.
 */
package au.com.mivalix.app.domain.repository

import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DFaqs
import au.com.mivalix.models.Success

import io.reactivex.Single

interface FaqRepository {

    /**
     * Category IDs travel as one String rather than a list.
     */
    fun getFAQs(q: String?, categoryIDsString: String?, page: Int?): Single<PaginationResponse<DFaqs>>
    fun createFAQ(title: String?, details: String?, categoryId: Int): Single<Success>
}
