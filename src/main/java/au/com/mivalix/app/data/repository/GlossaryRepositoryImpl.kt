/*
 * Implements GlossaryRepository by forwarding each of its four calls unchanged to
 * GlossaryDataSource. Listing, toggling and deleting share no state in this class, so a toggle or
 * delete does not refresh any list. Callers must fetch the list again to see the change.
 */
package au.com.mivalix.app.data.repository

import au.com.mivalix.app.data.datasource.GlossaryDataSource
import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DGlossary
import au.com.mivalix.app.domain.repository.GlossaryRepository
import au.com.mivalix.models.Success

import io.reactivex.Single

class GlossaryRepositoryImpl constructor(private val glossaryDataSource: GlossaryDataSource) :
    GlossaryRepository {
    override fun getGlossaries(
        q: String?,
        categoryIds: String?,
        page: Int?
    ): Single<PaginationResponse<DGlossary>> =
        glossaryDataSource.getGlossaries(q, categoryIds, page)

    /**
     * Takes a non-null glossaryId, unlike the nullable IDs used by the flash card and key action
     * toggles.
     */
    override fun toggleGlossary(glossaryId: Int): Single<Success> =
        glossaryDataSource.toggleGlossary(glossaryId)

    /**
     * Unlike getGlossaries, this listing takes no query string but adds a type string alongside
     * the category IDs.
     */
    override fun getMyGlossaries(
        categoryIds: String?,
        type: String?,
        page: Int?
    ): Single<PaginationResponse<DGlossary>> =
        glossaryDataSource.getMyGlossaries(categoryIds, type, page)

    /**
     * The parameter is myGlossaryId, not the glossaryId that toggleGlossary takes.
     */
    override fun deleteGlossary(myGlossaryId: Int): Single<Success> =
        glossaryDataSource.deleteGlossary(myGlossaryId)
}
