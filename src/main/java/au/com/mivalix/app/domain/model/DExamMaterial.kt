/*
 * Holds one exam material's metadata and file URLs; every field is nullable and defaults to null.
 */
package au.com.mivalix.app.domain.model

data class DExamMaterial(
    var id: String? = null,
    var title: String? = null,
    var description: String? = null,
    var coverImageUrl: String? = null,
    var mimes: String? = null,
    var fileUrl: String? = null
)
