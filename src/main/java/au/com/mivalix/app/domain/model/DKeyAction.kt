/*
 * Sends a record whose id and category are strings, plus an optional favourite flag, through an
 * Android Parcel, and the write and read order must match field by field.
 */
package au.com.mivalix.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DKeyAction(
    var id: String? = null,
    var name: String? = null,
    var description: String? = null,
    var categoryId: String? = null,
    var isFavorited: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no presence flag because writeString records null itself and readString
        // returns it.
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(categoryId)
        // Only the Boolean keeps the flag scheme: null writes 0, false writes 1,0.
        isFavorited?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) }
            ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<DKeyAction> {
        override fun createFromParcel(parcel: Parcel): DKeyAction = DKeyAction(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null
        )

        override fun newArray(size: Int): Array<DKeyAction?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DKeyAction> = Creator()
    }
}
