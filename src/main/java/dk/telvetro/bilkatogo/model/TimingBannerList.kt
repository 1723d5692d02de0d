/*
 * A page item that holds an adapter and a visibility flag, with hand-written Parcelable support.
 * writeToParcel and Creator.createFromParcel must keep the same field order: the adapter first,
 * through writeValue and readValue, then the flag as an int.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcel
import android.os.Parcelable
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter

class TimingBannerList(
    var adapter: GenericBindingAdapter<*>,
    var isVisible: Boolean = false
) : ParcelablePageItem(),
    PageItem {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(adapter)
        // Stores the Boolean as 1 or 0, and the reader takes any non-zero value as true.
        dest.writeInt(if (isVisible) 1 else 0)
    }

    class Creator : Parcelable.Creator<TimingBannerList> {
        override fun createFromParcel(parcel: Parcel): TimingBannerList {
            val adapter = parcel.readValue(TimingBannerList::class.java.classLoader) as GenericBindingAdapter<*>
            val isVisible = parcel.readInt() != 0
            return TimingBannerList(adapter, isVisible)
        }

        override fun newArray(size: Int): Array<TimingBannerList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is the name Android's Parcelable machinery
         * looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TimingBannerList> = Creator()
    }
}
