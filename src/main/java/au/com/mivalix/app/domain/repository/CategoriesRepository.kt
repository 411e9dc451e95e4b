/*
 * Contract for fetching one page of categories, where both the parentId and type filters allow
 * null.
 */
package au.com.mivalix.app.domain.repository

import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DCategory

import io.reactivex.Single

interface CategoriesRepository {
    fun getCategories(parentId: Int?, type: Int?): Single<PaginationResponse<DCategory>>
}
