/*
 * Reads the current user's profile and updates it with a form PUT. Both calls act on the user
 * named by the bearer token.
 */
package au.com.mivalix.client.apis

import au.com.mivalix.client.models.SuccessResponse

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT

interface ProfileApi {

    @GET("profile")
    fun profileGet(): Single<SuccessResponse>

    /**
     * firstName and email are required; a null lastName or phone is left out of the form.
     */
    @FormUrlEncoded
    @PUT("profile")
    fun profilePut(@Field("first_name") firstName: String , @Field("email") email: String , @Field("last_name") lastName: String? , @Field("phone") phone: String?): Single<SuccessResponse>

}
