package au.com.mivalix.client.models

import com.squareup.moshi.Json

/**
 * An exam material file with its cover image.
 */
data class ExamMaterial(
    @Json(name = "id")
    var id: String? = null,
    @Json(name = "title")
    var title: String? = null,
    @Json(name = "description")
    var description: String? = null,
    @Json(name = "cover_image_url")
    var coverImageUrl: String? = null,
    @Json(name = "mimes")
    var mimes: String? = null,
    @Json(name = "file_url")
    var fileUrl: String? = null
)
