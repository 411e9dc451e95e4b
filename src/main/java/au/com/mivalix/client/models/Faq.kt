package au.com.mivalix.client.models

import com.squareup.moshi.Json

/**
 * A question and its answer (HTML); is_admin is a number.
 */
data class Faq(
    @Json(name = "id")
    var id: Int? = null,
    @Json(name = "title")
    var title: String? = null,
    @Json(name = "details")
    var details: String? = null,
    @Json(name = "is_admin")
    var isAdmin: Int? = null,
    @Json(name = "category_id")
    var categoryId: Int? = null
)
