package au.com.mivalix.client.models

import com.squareup.moshi.Json

/**
 * A page of Favorite with its paginator; every field is nullable.
 */
data class FavoritesFavoritesListResponse(
    @Json(name = "message")
    var message: String? = null,
    @Json(name = "result")
    var result: Boolean? = null,
    @Json(name = "payload")
    var payload: List<Favorite>? = null,
    @Json(name = "paginator")
    var paginator: Paginator? = null
)
