/*
 * Holds a CMS page reference by path, name and display name, and parcels the three strings in that
 * order. All three are non-null, so reading back requires every string to be present.
 */
package dk.telvetro.bilkatogo.model.uimodel.cms

import android.os.Parcel
import android.os.Parcelable

class CMSContentPage(
    val path: String,
    val name: String,
    val displayName: String
) : CMSBaseClass() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(name)
        parcel.writeString(displayName)
    }

    companion object CREATOR : Parcelable.Creator<CMSContentPage> {
        override fun createFromParcel(parcel: Parcel): CMSContentPage {
            // Reads the three strings in write order; `!!` throws if any one of them is null.
            return CMSContentPage(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CMSContentPage?> {
            return arrayOfNulls(size)
        }
    }
}
