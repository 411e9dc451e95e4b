/*
 * Subscription record whose snake_case keys user_id, purchase_token, created_at and updated_at map
 * onto camelCase properties, and whose timestamps stay plain strings.
 */
package au.com.mivalix.client.models

import com.squareup.moshi.Json

data class Subscription (
    @Json(name = "id") var id: String? = null,
    @Json(name = "user_id") var userId: Int? = null,
    @Json(name = "purchase_token") var purchaseToken: String? = null,
    @Json(name = "created_at") var createdAt: String? = null,
    @Json(name = "updated_at") var updatedAt: String? = null
)
