/*
 * A resource item that can be passed in an Intent as a Parcelable, with every field optional and
 * mutable.
 */
package au.com.mivalix.app.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DResource(
    var id: Int? = null,
    var title: String? = null,
    var type: String? = null,
    var link: String? = null,
    var subCategoryIds: Int? = null
) : Parcelable
