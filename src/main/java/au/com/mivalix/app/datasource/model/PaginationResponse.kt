package au.com.mivalix.app.datasource.model

import au.com.mivalix.client.models.Paginator

/**
 * Every field is optional; payload is set once. A field that a converter does not set stays null.
 */
class PaginationResponse<T>(
    var message: String? = null,
    var result: Boolean? = null,
    val payload: List<T>? = null,
    var paginator: Paginator? = null
)
