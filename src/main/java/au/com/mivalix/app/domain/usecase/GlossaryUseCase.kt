/*
 * Forwards glossary operations to GlossaryRepository: the general listing exposed as
 * getAllGlossaries, the getMyGlossaries listing, toggle and delete. No result is transformed, and
 * every Single is returned for the caller to subscribe.
 */
package au.com.mivalix.app.domain.usecase

import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DGlossary
import au.com.mivalix.app.domain.repository.GlossaryRepository
import au.com.mivalix.models.Success

import io.reactivex.Single

class GlossaryUseCase(private val glossaryRepository: GlossaryRepository) {
    /**
     * Calls the repository's getGlossaries, so the method names differ between the two layers.
     */
    fun getAllGlossaries(q: String?, categoryIds: String?, page: Int?): Single<PaginationResponse<DGlossary>>{
        return glossaryRepository.getGlossaries(q, categoryIds, page)
    }

    fun toggleGlossary(glossaryId: Int): Single<Success> {
        return glossaryRepository.toggleGlossary(glossaryId)
    }

    fun deleteGlossary(myGlossaryId: Int): Single<Success> {
        return glossaryRepository.deleteGlossary(myGlossaryId)
    }

    /**
     * Unlike getAllGlossaries, this listing takes no q and adds a String type filter.
     */
    fun getMyGlossaries(categoryIds: String?, type: String?, page: Int?): Single<PaginationResponse<DGlossary>>{
        return glossaryRepository.getMyGlossaries(categoryIds, type, page)
    }
}
