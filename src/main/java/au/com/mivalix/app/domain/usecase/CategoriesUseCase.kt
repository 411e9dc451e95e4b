/*
 * Forwards category requests unchanged to CategoriesRepository, with no validation, so a null
 * parentId or type reaches the repository as null.
 */
package au.com.mivalix.app.domain.usecase

import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DCategory
import au.com.mivalix.app.domain.repository.CategoriesRepository

import io.reactivex.Single

class CategoriesUseCase(private val categoriesRepository: CategoriesRepository) {
    fun getCategories(parentId: Int?, type: Int?): Single<PaginationResponse<DCategory>> {

        return categoriesRepository.getCategories(parentId, type)
    }

}
