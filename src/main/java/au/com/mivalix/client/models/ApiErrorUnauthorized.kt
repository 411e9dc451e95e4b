package au.com.mivalix.client.models

import com.squareup.moshi.Json

/**
 * Same fields as ApiError; kept as its own type for unauthorized replies.
 */
data class ApiErrorUnauthorized (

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
