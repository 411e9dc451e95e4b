/*
 * Implements CategoriesRepository by passing each call unchanged to the injected
 * CategoriesDataSource, with no caching or mapping.
 */
package au.com.mivalix.app.data.repository

import au.com.mivalix.app.data.datasource.CategoriesDataSource
import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DCategory
import au.com.mivalix.app.domain.repository.CategoriesRepository

import io.reactivex.Single

class CategoriesRepositoryImpl constructor(private val categoriesDataSource: CategoriesDataSource)
    : CategoriesRepository {

    /**
     * Null parentId or type values are forwarded as they are, so the data source alone decides how
     * a missing filter is treated.
     */
    override fun getCategories(parentId: Int?, type: Int?): Single<PaginationResponse<DCategory>> {
        return categoriesDataSource.getCategories(parentId, type)
    }

}
