package au.com.mivalix.core.model

/**
 * Presentation user: what the sign-in, sign-up and profile forms fill and show.
 */
data class PUser(
    var email: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var password: String? = null,
    var deviceId: String? = null,
    var deviceType: String? = null,
    var devicePushToken: String? = null,
    var accessToken: String? = null,
    var packageType: String? = null,
    var id: Int? = null,
    var isPremium: Boolean? = null
) {
    companion object {
        fun getModel(email: String): PUser = PUser(email = email)

        /** The user name of the sign-up form is the email address. */
        fun create(firstName: String, lastName: String, userName: String): PUser =
            PUser(email = userName, firstName = firstName, lastName = lastName)
    }
}

fun PUser.mapToDomain(): DUser = DUser(
    id = id, email = email, password = password, firstName = firstName, lastName = lastName,
    accessToken = accessToken, packageType = packageType, isPremium = isPremium,
    deviceId = deviceId, deviceType = deviceType, devicePushToken = devicePushToken
)
