/*
 * Carries a card record of nullable fields through an Android Parcel, pairing a writer with a
 * Creator that reads the same sequence back, so both sides must change together whenever the
 * properties change.
 */
package au.com.mivalix.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DFlashCard(
    var id: Int? = null,
    var title: String? = null,
    var description: String? = null,
    var categoryId: Int? = null,
    var isFavorited: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(title)
        parcel.writeString(description)
        categoryId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        // A nullable Boolean takes two Ints: true writes 1,1, false writes 1,0, and null writes a
        // single 0.
        isFavorited?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) }
            ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<DFlashCard> {
        /**
         * Each flag is read first, so the value Int is consumed only when present, and a stored
         * 1,0 comes back as false rather than null.
         */
        override fun createFromParcel(parcel: Parcel): DFlashCard = DFlashCard(
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null
        )

        override fun newArray(size: Int): Array<DFlashCard?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DFlashCard> = Creator()
    }
}
