/*
 * Searches glossary terms with optional text, category filter and paging, and adds one term to the
 * user's own glossary. Null query values are omitted.
 */
package au.com.mivalix.client.apis

import au.com.mivalix.client.models.GlossariesListResponse
import au.com.mivalix.client.models.SuccessResponse

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GlossariesApi {

    @GET("glossaries")
    fun glossariesGet(@Query("q") q: String? , @Query("category_ids") categoryIds: String? , @Query("page") page: Int? , @Query("per_page") perPage: Int?): Single<GlossariesListResponse>

    /**
     * Identifies the term by glossary_id; the owning user comes from the bearer token.
     */
    @FormUrlEncoded
    @POST("glossaries/my-glossaries")
    fun glossariesMyGlossariesPost(@Field("glossary_id") glossaryId: Int): Single<SuccessResponse>

}
