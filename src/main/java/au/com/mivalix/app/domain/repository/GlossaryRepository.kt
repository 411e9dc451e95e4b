/*
 * Contract for two paged glossary listings, plus toggle and delete operations that each report a
 * Success.
 */
package au.com.mivalix.app.domain.repository

import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DGlossary
import au.com.mivalix.models.Success

import io.reactivex.Single

interface GlossaryRepository {
    fun getGlossaries(q: String?, categoryIds: String?, page: Int?): Single<PaginationResponse<DGlossary>>
    fun getMyGlossaries(categoryIds: String?, type: String?, page: Int?): Single<PaginationResponse<DGlossary>>
    fun toggleGlossary(glossaryId: Int): Single<Success>
    /**
     * Takes a myGlossaryId, a parameter separate from the glossaryId that toggleGlossary uses.
     */
    fun deleteGlossary(myGlossaryId: Int): Single<Success>
}
