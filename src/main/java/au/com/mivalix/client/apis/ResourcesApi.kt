/*
 * Searches resources by text, sub-category ids, type and paging; null values are left out, and
 * type is sent as a string.
 */
package au.com.mivalix.client.apis

import au.com.mivalix.client.models.ResourcesResourcesListResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface ResourcesApi {

    @GET("resources")
    fun resourcesGet(@Query("q") q: String? , @Query("sub_category_ids") subCategoryIds: String? , @Query("type") type: String? , @Query("page") page: Int? , @Query("per_page") perPage: Int?): Single<ResourcesResourcesListResponse>

}
