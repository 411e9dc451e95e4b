/*
 * Nullable, mutable settings model that can be passed between Android components through a Bundle
 * or Intent.
 */
package au.com.mivalix.authentication.presentation.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PSetting(
    var id: Int? = null,
    var key: String? = null,
    var name: String? = null,
    var file_url: String? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null
) : Parcelable
