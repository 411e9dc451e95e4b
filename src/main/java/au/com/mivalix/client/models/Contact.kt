/*
 * Moshi model wrapping one user message under the JSON key message.
 */
package au.com.mivalix.client.models

import com.squareup.moshi.Json

data class Contact (

    /* Message from user */
    @Json(name = "message")
    var message: String? = null

)
