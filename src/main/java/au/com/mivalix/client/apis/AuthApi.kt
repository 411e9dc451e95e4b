/*
 * Retrofit interface for login, sign-up, logout and password change, each answering with a Single
 * of the SuccessResponse envelope. The form-encoded methods send each @Field as a form field, and
 * Retrofit leaves a field out when its value is null, as with devicePushToken or lastName. The
 * bearer token comes from SupportInterceptor, not from these signatures.
 */
package au.com.mivalix.client.apis

import au.com.mivalix.client.models.SuccessResponse

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthApi {

    /**
     * The envelope's payload is untyped, so callers read the user, including its token, out of it
     * themselves.
     */
    @FormUrlEncoded
    @POST("login")
    fun loginPost(@Field("device_id") deviceId: String , @Field("device_type") deviceType: String , @Field("email") email: String , @Field("password") password: String , @Field("device_push_token") devicePushToken: String?): Single<SuccessResponse>

    /**
     * Sends both password and password_confirmation; the comparison of the two happens on the
     * server side of this call.
     */
    @FormUrlEncoded
    @POST("register")
    fun registerPost(@Field("device_id") deviceId: String , @Field("device_type") deviceType: String , @Field("email") email: String , @Field("password") password: String , @Field("password_confirmation") passwordConfirmation: String , @Field("device_push_token") devicePushToken: String? , @Field("first_name") firstName: String , @Field("last_name") lastName: String?): Single<SuccessResponse>

    /**
     * Has no parameters; which session ends depends only on the Authorization header the
     * interceptor adds.
     */
    @GET("logout")
    fun logoutGet(): Single<SuccessResponse>

    @FormUrlEncoded
    @POST("password/edit")
    fun passwordEditPost(@Field("password") password: String , @Field("old_password") oldPassword: String , @Field("password_confirmation") passwordConfirmation: String): Single<SuccessResponse>

}
