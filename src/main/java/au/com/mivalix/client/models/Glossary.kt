package au.com.mivalix.client.models

import com.squareup.moshi.Json

/**
 * A glossary term with its explanation (HTML).
 */
data class Glossary(
    @Json(name = "id")
    var id: Int? = null,
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "title")
    var title: String? = null,
    @Json(name = "description")
    var description: String? = null,
    @Json(name = "category_id")
    var categoryId: Int? = null,
    @Json(name = "is_favorited")
    var isFavorited: Boolean? = null
)
