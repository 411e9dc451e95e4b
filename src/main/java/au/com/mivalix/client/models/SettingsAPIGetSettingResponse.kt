/*
 * Moshi maps the message, result, payload and paginator JSON keys onto nullable properties, so any
 * absent key stays null.
 */
package au.com.mivalix.client.models

import com.squareup.moshi.Json

data class SettingsAPIGetSettingResponse (
    @Json(name = "message") var message: String? = null,
    @Json(name = "result") var result: Boolean? = null,
    @Json(name = "payload") var payload: List<File>? = null,
    @Json(name = "paginator") var paginator: Paginator? = null
)
