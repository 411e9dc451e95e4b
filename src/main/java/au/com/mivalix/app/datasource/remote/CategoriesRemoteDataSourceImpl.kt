/*
 * Delegates category lookups to CategoriesApi and maps the response to a PaginationResponse of
 * DCategory via mapToDomain.
 */
package au.com.mivalix.app.datasource.remote

import au.com.mivalix.app.data.datasource.CategoriesDataSource
import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.datasource.model.mapToDomain
import au.com.mivalix.app.domain.model.DCategory
import au.com.mivalix.client.apis.CategoriesApi
import io.reactivex.Single

class CategoriesRemoteDataSourceImpl(private val categoriesApi: CategoriesApi) :
	CategoriesDataSource {
	/**
	 * Both parentId and type are nullable and are forwarded as-is to categoriesGet.
	 */
	override fun getCategories(
		parentId: Int?, type: Int?
	): Single<PaginationResponse<DCategory>> = categoriesApi.categoriesGet(parentId, type).map { it.mapToDomain() }
}
