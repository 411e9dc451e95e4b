/*
 * Adapts the glossary and favorites HTTP clients to the GlossaryDataSource contract, mapping each
 * response with mapToDomain for lists or mapToDataSource for Success results. Searching and
 * toggling a glossary go through the glossaries client, while listing and deleting saved entries
 * go through the favorites client.
 */
package au.com.mivalix.app.datasource.remote

import au.com.mivalix.app.data.datasource.GlossaryDataSource
import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.datasource.model.mapToDataSource
import au.com.mivalix.app.datasource.model.mapToDomain
import au.com.mivalix.app.domain.model.DGlossary
import au.com.mivalix.client.apis.FavoritesApi
import au.com.mivalix.client.apis.GlossariesApi
import au.com.mivalix.models.Success

import io.reactivex.Single

class GlossaryRemoteDataSourceImpl(private val glossariesApi: GlossariesApi, private val favoritesApi: FavoritesApi) : GlossaryDataSource {

    override fun getGlossaries(
        q: String?,
        categoryIds: String?,
        page: Int?
    ): Single<PaginationResponse<DGlossary>> {
        // Asks for 1000 * 100 = 100000 items per page whatever the caller wants, so page only
        // picks which block of 100000 comes back.
        return glossariesApi.glossariesGet(q, categoryIds, page, 1000 * 100).map { it.mapToDomain() }
    }

    override fun toggleGlossary(glossaryId: Int): Single<Success> {
        return glossariesApi.glossariesMyGlossariesPost(glossaryId).map { it.mapToDataSource() }
    }

    override fun deleteGlossary(myGlossaryId: Int): Single<Success> {
        // Takes the saved-entry id, not the glossary id that toggleGlossary sends.
        return favoritesApi.favoritesDelete(myGlossaryId).map { it.mapToDataSource() }
    }

    override fun getMyGlossaries(
        categoryIds: String?,
        type: String?,
        page: Int?
    ): Single<PaginationResponse<DGlossary>> {
        // Only page and the same fixed 100000 page size reach the favorites endpoint.
        return favoritesApi.favoritesGet(page, 1000 * 100).map { it.mapToDomain() }
    }
}
