package au.com.mivalix.client.models

import com.squareup.moshi.Json

/**
 * A command term; its id is an integer in string form.
 */
data class KeyAction(
    @Json(name = "id")
    var id: String? = null,
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "description")
    var description: String? = null,
    @Json(name = "category_id")
    var categoryId: String? = null,
    @Json(name = "is_favorited")
    var isFavorited: Boolean? = null
)
