/*
 * Holds a decoded JSON reply with the same fields as GlossariesListResponse; every field defaults
 * to null, so absent keys stay null.
 */
package au.com.mivalix.client.models

import com.squareup.moshi.Json

data class GlossariesMyGlossaryListResponse(
    @Json(name = "message")
    var message: String? = null,
    @Json(name = "result")
    var result: Boolean? = null,
    @Json(name = "payload")
    var payload: List<Glossary>? = null,
    @Json(name = "paginator")
    var paginator: Paginator? = null
)
