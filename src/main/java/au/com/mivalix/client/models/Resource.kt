/*
 * Maps one resource record from JSON; the single integer under sub_category_id is stored in
 * subCategoryIds, and every field may be null.
 */
package au.com.mivalix.client.models

import com.squareup.moshi.Json

data class Resource (

    @Json(name = "id")
    var id: Int? = null,
    @Json(name = "title")
    var title: String? = null,
    @Json(name = "link")
    var link: String? = null,
    @Json(name = "type")
    var type: String? = null,
    @Json(name = "sub_category_id")
    var subCategoryIds: Int? = null

)
