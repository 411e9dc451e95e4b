/*
 * Holds one setting record, made of an optional numeric id and five nullable strings, and makes it
 * Parcelable so it can be passed in an Intent or Bundle. The Parcel constructor must read fields
 * in exactly the order writeToParcel writes them, and CREATOR rebuilds each instance through that
 * constructor.
 */
package au.com.mivalix.authentication.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DSetting(
    var id: Int? = null,
    var key: String? = null,
    var name: String? = null,
    var file_url: String? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the id; a null id is written as the flag 0 only
        val id = this.id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(file_url)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DSetting> {
        override fun createFromParcel(parcel: Parcel): DSetting {
            return DSetting(parcel)
        }

        override fun newArray(size: Int): Array<DSetting?> {
            return arrayOfNulls(size)
        }
    }
}
