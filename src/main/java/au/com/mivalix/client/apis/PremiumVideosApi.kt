/*
 * Searches premium videos with optional text, paging and type; every null value is left out of the
 * query.
 */
package au.com.mivalix.client.apis

import au.com.mivalix.client.models.PremiumVideosIndexResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface PremiumVideosApi {

    @GET("premium-videos")
    fun premiumVideosGet(@Query("q") q: String? , @Query("page") page: Int? , @Query("per_page") perPage: Int? , @Query("type") type: Int?): Single<PremiumVideosIndexResponse>

}
