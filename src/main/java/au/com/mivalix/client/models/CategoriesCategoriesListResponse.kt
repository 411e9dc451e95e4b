package au.com.mivalix.client.models

import com.squareup.moshi.Json

/**
 * Same envelope as ApiError, but payload is a category list.
 */
data class CategoriesCategoriesListResponse (

    /* Message */
    @Json(name = "message")
    var message: String? = null,

    /* `true` if the request is successfuly */
    @Json(name = "result")
    var result: Boolean? = null,

    /* Payload */
    @Json(name = "payload")
    var payload: List<Category>? = null

)
