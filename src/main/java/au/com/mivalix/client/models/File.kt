package au.com.mivalix.client.models

import com.squareup.moshi.Json

/**
 * A settings row: a named document and its URL.
 */
data class File(
    @Json(name = "id")
    var id: Int? = null,
    @Json(name = "key")
    var key: String? = null,
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "file_url")
    var file_url: String? = null,
    @Json(name = "created_at")
    var createdAt: String? = null,
    @Json(name = "updated_at")
    var updatedAt: String? = null
)
