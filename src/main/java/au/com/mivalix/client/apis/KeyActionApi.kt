/*
 * Searches key actions with optional text, category filter and paging, and adds one to the user's
 * own list. Null query values are omitted from the URL.
 */
package au.com.mivalix.client.apis

import au.com.mivalix.client.models.KeyActionKeyActionListResponse
import au.com.mivalix.client.models.SuccessResponse

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface KeyActionApi {

    @GET("keyaction")
    fun keyactionGet(@Query("q") q: String? , @Query("category_ids") categoryIds: String? , @Query("page") page: Int? , @Query("per_page") perPage: Int?): Single<KeyActionKeyActionListResponse>

    /**
     * Takes an Int here, while KeyAction models its id as a string, so callers convert before
     * calling.
     */
    @FormUrlEncoded
    @POST("keyaction/my-keyaction")
    fun keyactionMyKeyactionPost(@Field("key_action_id") keyActionId: Int): Single<SuccessResponse>

}
