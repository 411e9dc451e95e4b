/*
 * Reply to creating a subscription, carrying a message, result flag and User payload; Moshi leaves
 * absent keys null.
 */
package au.com.mivalix.client.models

import com.squareup.moshi.Json

data class SubscriptionsCreateSubscriptionResponse (
    @Json(name = "message") var message: String? = null,
    @Json(name = "result") var result: Boolean? = null,
    @Json(name = "payload") var payload: User? = null
)
