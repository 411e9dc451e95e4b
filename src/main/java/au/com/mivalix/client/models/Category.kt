package au.com.mivalix.client.models

import com.squareup.moshi.Json

/**
 * Recursive: subCategories nests more Category objects, so a tree of any depth can arrive in one
 * response. Every field is nullable with a null default, so absent JSON keys leave null.
 */
data class Category (

    /* Category ID */
    @Json(name = "id")
    var id: Int? = null,

    /* Category name */
    @Json(name = "name")
    var name: String? = null,

    /* Parent Category ID */
    @Json(name = "parent_id")
    var parentId: Int? = null,

    /* Description */
    @Json(name = "description")
    var description: String? = null,

    /* Sub description */
    @Json(name = "sub_description")
    var subDescription: String? = null,

    /* Other description */
    @Json(name = "other_desc")
    var otherDesc: String? = null,

    /* Stage */
    @Json(name = "stage")
    var stage: Int? = null,

    /* status */
    @Json(name = "status")
    var status: Int? = null,

    /* Creation time */
    @Json(name = "created_at")
    var createdAt: String? = null,

    /* Last update time */
    @Json(name = "updated_at")
    var updatedAt: String? = null,

    /* Type */
    @Json(name = "type")
    var type: String? = null,

    /* Sub categories */
    @Json(name = "sub_categories")
    var subCategories: List<Category>? = null

)
