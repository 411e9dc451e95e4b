/*
 * Fetches the category list; Retrofit drops a query parameter whose value is null, so passing null
 * parentId or type omits it.
 */
package au.com.mivalix.client.apis

import au.com.mivalix.client.models.CategoriesCategoriesListResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface CategoriesApi {

    @GET("categories")
    fun categoriesGet(@Query("parent_id") parentId: Int? , @Query("type") type: Int?): Single<CategoriesCategoriesListResponse>

}
