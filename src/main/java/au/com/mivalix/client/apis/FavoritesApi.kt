package au.com.mivalix.client.apis

import au.com.mivalix.client.models.FavoritesFavoritesListResponse
import au.com.mivalix.client.models.SuccessResponse

import io.reactivex.Single

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Query

interface FavoritesApi {

    @GET("favorites")
    fun favoritesGet(@Query("page") page: Int? , @Query("per_page") perPage: Int?): Single<FavoritesFavoritesListResponse>

    /**
     * Retrofit takes no form body on DELETE, so the favourite's id goes in the query.
     */
    @DELETE("favorites")
    fun favoritesDelete(@Query("id") id: Int): Single<SuccessResponse>

}
