/*
 * Exposes paged resource lookups to the domain layer by handing each query straight to
 * ResourcesDataSource and returning its Single unchanged.
 */
package au.com.mivalix.app.data.repository

import au.com.mivalix.app.data.datasource.ResourcesDataSource
import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DResource
import au.com.mivalix.app.domain.repository.ResourceRepository
import io.reactivex.Single

class ResourceRepositoryImpl(
    private val resourcesDataSource: ResourcesDataSource,
) : ResourceRepository {
    override fun getResources(
        q: String?,
        subCategoryIds: String?,
        type: String?,
        page: Int?
    ): Single<PaginationResponse<DResource>> {
        // Every filter and page argument, null included, is forwarded by name with no defaults or
        // checks added here.
        return resourcesDataSource.getResources(q = q, subCategoryIds = subCategoryIds, type = type, page = page)
    }
}
