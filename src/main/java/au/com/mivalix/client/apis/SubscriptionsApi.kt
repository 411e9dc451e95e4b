/*
 * Retrofit interface that posts purchase details as form fields to the subscriptions endpoint.
 */
package au.com.mivalix.client.apis

import au.com.mivalix.client.models.SuccessResponse

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SubscriptionsApi {

    /**
     * Retrofit omits null fields; provider defaults to ANDROID; the response arrives as a single
     * Single emission.
     */
    @FormUrlEncoded
    @POST("subscriptions")
    fun subscriptionsPost(@Field("purchase_token") purchaseToken: String? , @Field("package_type") packageType: Int , @Field("product_id") productId: String? , @Field("provider") provider: String? = "ANDROID"): Single<SuccessResponse>

}
