/*
 * Wraps one page of PremiumVideo items with a message, a result flag and the Paginator describing
 * that page, all optional.
 */
package au.com.mivalix.client.models

import com.squareup.moshi.Json

data class PremiumVideosIndexResponse (

    @Json(name = "message")
    var message: String? = null,
    @Json(name = "result")
    var result: Boolean? = null,
    @Json(name = "payload")
    var payload: List<PremiumVideo>? = null,
    @Json(name = "paginator")
    var paginator: Paginator? = null

)
