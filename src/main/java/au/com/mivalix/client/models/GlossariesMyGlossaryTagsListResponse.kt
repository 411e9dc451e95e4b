/*
 * Holds a decoded JSON reply with a message, a result flag, a list of Myglossary items and a
 * Paginator; absent keys stay null.
 */
package au.com.mivalix.client.models

import com.squareup.moshi.Json

data class GlossariesMyGlossaryTagsListResponse(
    @Json(name = "message")
    var message: String? = null,
    @Json(name = "result")
    var result: Boolean? = null,
    @Json(name = "payload")
    var payload: List<Myglossary>? = null,
    @Json(name = "paginator")
    var paginator: Paginator? = null
)
