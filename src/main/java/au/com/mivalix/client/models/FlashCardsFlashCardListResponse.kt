/*
 * Holds one decoded JSON reply, with fields matched to keys by Moshi: a message, a result flag, a
 * FlashCard list and a Paginator.
 */
package au.com.mivalix.client.models

import com.squareup.moshi.Json

data class FlashCardsFlashCardListResponse(
    @Json(name = "message")
    var message: String? = null,
    @Json(name = "result")
    var result: Boolean? = null,
    @Json(name = "payload")
    var payload: List<FlashCard>? = null,
    @Json(name = "paginator")
    var paginator: Paginator? = null
)
