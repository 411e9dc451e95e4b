package au.com.mivalix.client.models

import com.squareup.moshi.Json

/**
 * A My Glossary row; id is the row id that favoritesDelete takes.
 */
data class Favorite(
    @Json(name = "id")
    var id: Int? = null,
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "description")
    var description: String? = null,
    @Json(name = "is_favorited")
    var isFavorited: Boolean? = null
)
