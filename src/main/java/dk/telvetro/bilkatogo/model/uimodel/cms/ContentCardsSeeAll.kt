/*
 * A slider item that carries only a path. It is parcelled as that single string, which
 * writeToParcel writes and the Parcel constructor reads back.
 */
package dk.telvetro.bilkatogo.model.uimodel.cms

import android.os.Parcel
import android.os.Parcelable

// Card in a ContentCardSlider that links to the given path
class ContentCardsSeeAll(
    val path: String
): ContentCardSliderItem() {
    /**
     * readString()!! throws if the parcel holds a null string, so the path must be present.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ContentCardsSeeAll> {
        override fun createFromParcel(parcel: Parcel): ContentCardsSeeAll {
            return ContentCardsSeeAll(parcel)
        }

        override fun newArray(size: Int): Array<ContentCardsSeeAll?> {
            return arrayOfNulls(size)
        }
    }
}
