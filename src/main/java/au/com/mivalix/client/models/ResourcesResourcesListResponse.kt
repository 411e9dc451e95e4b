/*
 * Wraps one page of Resource items with a message, a result flag and the Paginator describing that
 * page, all optional.
 */
package au.com.mivalix.client.models

import com.squareup.moshi.Json

data class ResourcesResourcesListResponse (

    @Json(name = "message")
    var message: String? = null,
    @Json(name = "result")
    var result: Boolean? = null,
    @Json(name = "payload")
    var payload: List<Resource>? = null,
    @Json(name = "paginator")
    var paginator: Paginator? = null

)
