/*
 * Holds one premium video's details; every field is nullable and mutable, and defaults to null.
 */
package au.com.mivalix.app.domain.model

data class DPremiumVideo(
    var id: String? = null,
    var title: String? = null,
    var description: String? = null,
    var coverImageUrl: String? = null,
    var mimes: String? = null,
    var videoUrl: String? = null
)
