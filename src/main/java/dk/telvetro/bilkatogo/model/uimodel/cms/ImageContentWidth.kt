/*
 * An image entry with a URL, a ratio string and an optional caption. It is parcelled as three
 * strings in that order and read back in the same order.
 */
package dk.telvetro.bilkatogo.model.uimodel.cms

import android.os.Parcel
import android.os.Parcelable

class ImageContentWidth(
    val imageUrl: String,
    val ratio: String,
    val caption: String?
): CMSBaseClass() {

    /**
     * imageUrl and ratio use !! and throw on a null. caption is read without !!, so a null caption
     * survives the round trip.
     */
    constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(imageUrl)
            writeString(ratio)
            writeString(caption)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ImageContentWidth> {
        override fun createFromParcel(parcel: Parcel): ImageContentWidth {
            return ImageContentWidth(parcel)
        }

        override fun newArray(size: Int): Array<ImageContentWidth?> {
            return arrayOfNulls(size)
        }
    }
}
