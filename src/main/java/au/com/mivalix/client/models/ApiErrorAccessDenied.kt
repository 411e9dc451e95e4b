package au.com.mivalix.client.models

import com.squareup.moshi.Json

/**
 * Same fields as ApiError; only the type marks an access-denied reply.
 */
data class ApiErrorAccessDenied (

    /* Message */
    @Json(name = "message")
    var message: String? = null,

    /* `true` if the request is successfuly */
    @Json(name = "result")
    var result: Boolean? = null,

    /* `payload` will be `null` when the request fails */
    @Json(name = "payload")
    var payload: Map<String, Any>? = null

)
