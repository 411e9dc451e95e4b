/*
 * A study design entry that can be passed between screens as a Parcelable; every field, including
 * the favourite flag, may be null.
 */
package au.com.mivalix.app.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DStudyDesign(
    var id: String? = null,
    var name: String? = null,
    var description: String? = null,
    var isFavorited: Boolean? = null,
    var categoryId: String? = null
) : Parcelable
