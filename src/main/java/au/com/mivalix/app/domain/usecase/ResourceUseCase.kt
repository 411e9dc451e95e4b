/*
 * Forwards resource queries to ResourceRepository, passing subCategoryIds and type through as
 * Strings and leaving null arguments without defaults.
 */
package au.com.mivalix.app.domain.usecase

import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DResource
import au.com.mivalix.app.domain.repository.ResourceRepository

import io.reactivex.Single

class ResourceUseCase(private val resourceRepository: ResourceRepository) {
    fun getResources(q: String?, subCategoryIds: String?, type: String?, page: Int?): Single<PaginationResponse<DResource>> {
        return resourceRepository.getResources(q, subCategoryIds, type, page)
    }
}
