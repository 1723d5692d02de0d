/*
 * A page item with no state that can still pass through a Parcel, where its Creator rebuilds a
 * fresh instance on read.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcel
import android.os.Parcelable

class LatestSearchHeader : ParcelablePageItem() {

    override fun describeContents(): Int {
        return 0
    }

    // The header has no state; a placeholder value is written instead
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatestSearchHeader> = Creator()
    }

    class Creator : Parcelable.Creator<LatestSearchHeader> {
        override fun createFromParcel(parcel: Parcel): LatestSearchHeader {
            // Reads the int that writeToParcel wrote so the parcel position stays in step, and
            // removing either the write or the read would misalign later reads from the same
            // parcel.
            parcel.readInt()
            return LatestSearchHeader()
        }

        override fun newArray(size: Int): Array<LatestSearchHeader?> {
            return arrayOfNulls(size)
        }

    }
}
