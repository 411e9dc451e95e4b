package au.com.mivalix.app.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A plan row: a header row has only a description.
 */
@Parcelize
data class DPlan(
    val type: String,
    val price: String,
    val sku: String,
    val shortDescription: String,
    val description: String
) : Parcelable
