/*
 * Moves a record of three nullable strings, a nullable category and a nullable favourite flag
 * through an Android Parcel. The write order in writeToParcel is the read order in
 * createFromParcel, so the strings must stay in name, title, description order on both sides, or
 * their values would swap silently.
 */
package au.com.mivalix.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DGlossary(
    var id: Int? = null,
    var name: String? = null,
    var title: String? = null,
    var description: String? = null,
    var categoryId: Int? = null,
    var isFavorited: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable Ints use a leading 1 or 0 flag, so null survives the round trip instead of
        // turning into 0.
        id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(description)
        categoryId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        isFavorited?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) }
            ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<DGlossary> {
        override fun createFromParcel(parcel: Parcel): DGlossary = DGlossary(
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null
        )

        override fun newArray(size: Int): Array<DGlossary?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DGlossary> = Creator()
    }
}
