/*
 * Declares one call that fetches a paginated page of categories from an optional parent ID and
 * type.
 */
package au.com.mivalix.app.data.datasource

import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DCategory

import io.reactivex.Single

interface CategoriesDataSource {
    fun getCategories(parentId: Int?, type: Int?): Single<PaginationResponse<DCategory>>
}
