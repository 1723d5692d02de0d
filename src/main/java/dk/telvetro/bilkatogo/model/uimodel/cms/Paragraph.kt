/*
 * A single block of paragraph text, parcelled as one string and rebuilt from it.
 */
package dk.telvetro.bilkatogo.model.uimodel.cms

import android.os.Parcel
import android.os.Parcelable

class Paragraph (
    val text: String
) : CMSBaseClass() {

    /**
     * readString()!! throws if the parcel holds a null at this position, so a Paragraph is never
     * built without text.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Paragraph> {
        override fun createFromParcel(parcel: Parcel): Paragraph {
            return Paragraph(parcel)
        }

        override fun newArray(size: Int): Array<Paragraph?> {
            return arrayOfNulls(size)
        }
    }

}
