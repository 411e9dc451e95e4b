package au.com.mivalix.core.model

import com.google.gson.annotations.SerializedName

/**
 * Domain user. The server's user payload is copied into it by a Gson round trip, and it is kept as
 * JSON under "user_data", so the names are the server's keys.
 */
data class DUser(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("password") var password: String? = null,
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    @SerializedName("access_token") var accessToken: String? = null,
    @SerializedName("package_type") var packageType: String? = null,
    @SerializedName("is_premium") var isPremium: Boolean? = null,
    @SerializedName("device_id") var deviceId: String? = null,
    @SerializedName("device_type") var deviceType: String? = null,
    @SerializedName("device_push_token") var devicePushToken: String? = null
)

fun DUser.mapToPresentation(): PUser? = PUser(
    email = email, firstName = firstName, lastName = lastName, password = password,
    deviceId = deviceId, deviceType = deviceType, devicePushToken = devicePushToken,
    accessToken = accessToken, packageType = packageType, id = id, isPremium = isPremium
)
