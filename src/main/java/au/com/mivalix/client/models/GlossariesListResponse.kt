/*
 * Holds a decoded JSON reply with a message, a result flag, a list of Glossary items and a
 * Paginator.
 */
package au.com.mivalix.client.models

import com.squareup.moshi.Json

data class GlossariesListResponse(
    @Json(name = "message")
    var message: String? = null,
    @Json(name = "result")
    var result: Boolean? = null,
    @Json(name = "payload")
    var payload: List<Glossary>? = null,
    @Json(name = "paginator")
    var paginator: Paginator? = null
)
