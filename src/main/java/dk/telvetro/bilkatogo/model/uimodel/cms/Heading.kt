/*
 * A CMS header and sub-header pair, parcelled as two strings with header first and subHeader
 * second. The Parcel constructor reads them back in that order.
 */
package dk.telvetro.bilkatogo.model.uimodel.cms

import android.os.Parcel
import android.os.Parcelable

class Heading (
    val header: String,
    val subHeader: String
) : CMSBaseClass() {

    /**
     * Both reads use !!, so a null at either position throws instead of producing a Heading.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(header)
            writeString(subHeader)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Heading> {
        override fun createFromParcel(parcel: Parcel): Heading {
            return Heading(parcel)
        }

        override fun newArray(size: Int): Array<Heading?> {
            return arrayOfNulls(size)
        }
    }
}
