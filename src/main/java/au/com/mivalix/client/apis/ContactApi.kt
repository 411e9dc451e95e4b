/*
 * Posts a contact message as a form; a null message is omitted from the body entirely.
 */
package au.com.mivalix.client.apis

import au.com.mivalix.client.models.SuccessResponse

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ContactApi {

    @FormUrlEncoded
    @POST("contact")
    fun contactPost(@Field("message") message: String?): Single<SuccessResponse>

}
