/*
 * Wraps FaqRepository for listing and creating FAQs, forwarding every argument unchanged.
 */
package au.com.mivalix.app.domain.usecase

import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DFaqs
import au.com.mivalix.app.domain.repository.FaqRepository
import au.com.mivalix.models.Success

import io.reactivex.Single

class FaqUseCase(private val faqRepository: FaqRepository) {

    fun getFaqs(q: String?, categoryIdsString: String?, page: Int?): Single<PaginationResponse<DFaqs>> {
        return faqRepository.getFAQs(q, categoryIdsString, page)
    }

    /**
     * The parameters are non-null here although the repository accepts nulls, so callers of this
     * use case cannot send a null title or details.
     */
    fun createFaq(title:String,details:String,categoryId:Int): Single<Success> {
        return faqRepository.createFAQ(title, details, categoryId)
    }
}
