/*
 * Carries a record of nullable fields between Android components as a Parcel. writeToParcel and
 * Creator.createFromParcel must walk the fields in the same order, so adding or reordering a
 * property means editing both.
 */
package au.com.mivalix.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DFaqs(
    var id: Int? = null,
    var title: String? = null,
    var details: String? = null,
    var categoryId: Int? = null,
    var isAdmin: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int goes out as a presence flag: id = 7 writes 1 then 7, while null writes
        // only 0.
        id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(title)
        parcel.writeString(details)
        categoryId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        isAdmin?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<DFaqs> {
        override fun createFromParcel(parcel: Parcel): DFaqs = DFaqs(
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null
        )

        override fun newArray(size: Int): Array<DFaqs?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static Java field, which Android requires in order to rebuild
         * the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DFaqs> = Creator()
    }
}
