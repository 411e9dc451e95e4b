/*
 * Holds paging fields decoded by Moshi from snake_case JSON keys; every field is nullable and
 * defaults to null when absent.
 */
package au.com.mivalix.client.models

import com.squareup.moshi.Json

data class Paginator (

    @Json(name = "current_page")
    var currentPage: Int? = null,
    @Json(name = "per_page")
    var perPage: Int? = null,
    @Json(name = "last_page")
    var lastPage: Int? = null,
    @Json(name = "to")
    var to: Int? = null,
    @Json(name = "total")
    var total: Int? = null

)
