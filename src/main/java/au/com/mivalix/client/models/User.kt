package au.com.mivalix.client.models

import com.squareup.moshi.Json

/**
 * The user payload of the server.
 */
data class User(
    @Json(name = "id")
    var id: Int? = null,
    @Json(name = "first_name")
    var firstName: String? = null,
    @Json(name = "last_name")
    var lastName: String? = null,
    @Json(name = "email")
    var email: String? = null,
    @Json(name = "access_token")
    var accessToken: String? = null,
    @Json(name = "package_type")
    var packageType: String? = null,
    @Json(name = "is_premium")
    var isPremium: Boolean? = null
)
