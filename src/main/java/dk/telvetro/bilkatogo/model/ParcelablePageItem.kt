/*
 * Serves as a base page item that is both Parcelable and a PageItem. On its own it writes a single
 * int 1 into the parcel.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcel
import android.os.Parcelable

open class ParcelablePageItem() : Parcelable, PageItem {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<ParcelablePageItem> {

        override fun createFromParcel(parcel: Parcel): ParcelablePageItem {
            // Reads and discards the int from writeToParcel so the parcel position moves past this
            // item.
            parcel.readInt()
            return ParcelablePageItem()
        }

        override fun newArray(size: Int): Array<ParcelablePageItem?> {
            return arrayOfNulls<ParcelablePageItem>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelablePageItem> = Creator()
    }
}
