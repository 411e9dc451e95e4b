package au.com.mivalix.client.models

import com.squareup.moshi.Json

/**
 * A flash card: title on the front, description (HTML) on the back.
 */
data class FlashCard(
    @Json(name = "id")
    var id: Int? = null,
    @Json(name = "title")
    var title: String? = null,
    @Json(name = "description")
    var description: String? = null,
    @Json(name = "category_id")
    var categoryId: Int? = null,
    @Json(name = "is_favorited")
    var isFavorited: Boolean? = null
)
