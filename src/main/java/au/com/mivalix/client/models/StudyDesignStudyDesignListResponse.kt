/*
 * Wraps a list of StudyDesign records with a message, result flag and paginator, and every
 * property defaults to null.
 */
package au.com.mivalix.client.models

import com.squareup.moshi.Json

data class StudyDesignStudyDesignListResponse (
    @Json(name = "message") var message: String? = null,
    @Json(name = "result") var result: Boolean? = null,
    @Json(name = "payload") var payload: List<StudyDesign>? = null,
    @Json(name = "paginator") var paginator: Paginator? = null
)
