/*
 * Lists resources through ResourcesApi, filtered by query, sub-category ids and type, and maps
 * each page into DResource models.
 */
package au.com.mivalix.app.datasource.remote

import au.com.mivalix.app.data.datasource.ResourcesDataSource
import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.datasource.model.mapToDomain
import au.com.mivalix.app.domain.model.DResource
import au.com.mivalix.client.apis.ResourcesApi

import io.reactivex.Single

class ResourceRemoteDataSourceImpl(private val resourcesApi: ResourcesApi) : ResourcesDataSource {

    override fun getResources(
        q: String?,
        subCategoryIds: String?,
        type: String?,
        page: Int?
    ): Single<PaginationResponse<DResource>> {
        // The page size is fixed at 15, so callers choose only which page of 15 to fetch.
        return resourcesApi.resourcesGet(q, subCategoryIds, type, page, 15).map { it.mapToDomain() }
    }
}
