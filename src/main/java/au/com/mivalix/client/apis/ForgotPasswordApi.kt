/*
 * Asks the server to send a password reset email to the given address as a form post.
 */
package au.com.mivalix.client.apis

import au.com.mivalix.client.models.SuccessResponse

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ForgotPasswordApi {

    @FormUrlEncoded
    @POST("password/email")
    fun passwordEmailPost(@Field("email") email: String): Single<SuccessResponse>

}
