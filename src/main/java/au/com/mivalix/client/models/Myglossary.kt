package au.com.mivalix.client.models

import com.squareup.moshi.Json

/**
 * A My Glossary tag row.
 */
data class Myglossary(
    @Json(name = "id")
    var id: Int? = null,
    @Json(name = "user_id")
    var userId: Int? = null,
    @Json(name = "glossary_id")
    var glossaryId: Int? = null,
    @Json(name = "name")
    var name: String? = null
)
