/*
 * Describes one video item decoded by Moshi, mapping snake_case keys such as cover_image_url onto
 * camelCase properties; each field may be null.
 */
package au.com.mivalix.client.models

import com.squareup.moshi.Json

data class PremiumVideo (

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
    @Json(name = "video_url")
    var videoUrl: String? = null

)
