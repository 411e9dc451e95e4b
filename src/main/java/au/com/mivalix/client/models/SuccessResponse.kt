package au.com.mivalix.client.models

import com.squareup.moshi.Json

/**
 * Envelope of every reply that is not a list; payload is an object or null.
 */
data class SuccessResponse(
    @Json(name = "message")
    var message: String? = null,
    @Json(name = "result")
    var result: Boolean? = null,
    @Json(name = "payload")
    var payload: Any? = null
)
