/*
 * Holds one decoded JSON reply whose payload is a single FlashCard, alongside a message and a
 * result flag.
 */
package au.com.mivalix.client.models

import com.squareup.moshi.Json

data class FlashCardsToggleMyFlashCardsResponse(
    @Json(name = "message")
    var message: String? = null,
    @Json(name = "result")
    var result: Boolean? = null,
    @Json(name = "payload")
    var payload: FlashCard? = null
)
