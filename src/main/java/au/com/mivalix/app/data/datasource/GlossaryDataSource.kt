/*
 * Declares glossary calls as RxJava Singles: a searchable paginated listing, a separate paginated
 * "my" listing filtered by category IDs and a type string, toggling one entry by glossaryId, and
 * deleting by myGlossaryId.
 */
package au.com.mivalix.app.data.datasource

import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DGlossary
import au.com.mivalix.models.Success

import io.reactivex.Single

interface GlossaryDataSource {
    fun getGlossaries(q: String?, categoryIds: String?, page: Int?): Single<PaginationResponse<DGlossary>>
    fun toggleGlossary(glossaryId: Int): Single<Success>
    fun getMyGlossaries(categoryIds: String?, type: String?, page: Int?): Single<PaginationResponse<DGlossary>>
    fun deleteGlossary(myGlossaryId: Int): Single<Success>
}
