/*
 * Creates a subscription through the subscriptions API from a token, package type and product id,
 * and emits the returned user payload as a DUser.
 */
package au.com.mivalix.app.datasource.remote

import au.com.mivalix.app.data.datasource.SubscriptionDataSource
import au.com.mivalix.client.apis.SubscriptionsApi
import au.com.mivalix.core.model.DUser
import com.google.gson.GsonBuilder
import io.reactivex.Single

class SubscriptionRemoteDataSourceImpl(val subscriptionApi: SubscriptionsApi) :
    SubscriptionDataSource {

    override fun createSubscription(
        token: String,
        packageType: Int,
        productId: String
    ): Single<DUser> {
        return subscriptionApi.subscriptionsPost(token, packageType, productId).map {
            (it.payload)?.let {
                val gson = GsonBuilder().create()
                // Serialises the payload to JSON and parses it back as DUser, so fields carry over
                // only where their JSON names match DUser's.
                val jsonTopic = gson.toJson(it)
                gson.fromJson(jsonTopic, DUser::class.java)
            }
        }
    }
}
