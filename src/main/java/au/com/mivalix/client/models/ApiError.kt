package au.com.mivalix.client.models

import com.squareup.moshi.Json

/**
 * Generic error body; payload, when present, is a raw JSON object map.
 */
data class ApiError (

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
