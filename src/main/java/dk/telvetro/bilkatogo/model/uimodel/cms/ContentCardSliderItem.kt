/*
 * Base type for the items in a slider. On its own it parcels one constant int, which the Parcel
 * constructor reads and discards so that both sides use the same number of bytes.
 */
package dk.telvetro.bilkatogo.model.uimodel.cms

import android.os.Parcel
import android.os.Parcelable

// Common base type for the different items shown in a ContentCardSlider
open class ContentCardSliderItem(): CMSBaseClass() {
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    /**
     * The subclasses shown here replace this method entirely instead of calling it, and their
     * Parcel constructors do not read this int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(1)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContentCardSliderItem> {
        override fun createFromParcel(parcel: Parcel): ContentCardSliderItem {
            return ContentCardSliderItem(parcel)
        }

        override fun newArray(size: Int): Array<ContentCardSliderItem?> {
            return arrayOfNulls(size)
        }
    }
}
