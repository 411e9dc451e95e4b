/*
 * Same shape as the single-setting response: a message, result flag, list of File items and
 * paginator, all nullable.
 */
package au.com.mivalix.client.models

import com.squareup.moshi.Json

data class SettingsAPIGetSettingsResponse (
    @Json(name = "message") var message: String? = null,
    @Json(name = "result") var result: Boolean? = null,
    @Json(name = "payload") var payload: List<File>? = null,
    @Json(name = "paginator") var paginator: Paginator? = null
)
