package au.com.mivalix.client.models

import com.squareup.moshi.Json

/**
 * A page of ExamMaterial with its paginator; every field is nullable.
 */
data class ExamMaterialsIndexResponse(
    @Json(name = "message")
    var message: String? = null,
    @Json(name = "result")
    var result: Boolean? = null,
    @Json(name = "payload")
    var payload: List<ExamMaterial>? = null,
    @Json(name = "paginator")
    var paginator: Paginator? = null
)
