/*
 * Wraps a GenericBindingAdapter as a ParcelablePageItem so it can travel through a Parcel.
 * writeToParcel stores the adapter with writeValue, and the Creator reads it back using this
 * class's loader and casts it, so the adapter must be a value Parcel.writeValue accepts.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcel
import android.os.Parcelable

import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter

class ItemList(var adapter: GenericBindingAdapter<*>) : ParcelablePageItem(),
    PageItem {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(adapter)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemList> = Creator()
    }

    class Creator : Parcelable.Creator<ItemList> {
        override fun createFromParcel(parcel: Parcel): ItemList {
            // The cast throws if the value read back is not a GenericBindingAdapter.
            return ItemList(parcel.readValue(ItemList::class.java.classLoader) as GenericBindingAdapter<*>)
        }

        override fun newArray(size: Int): Array<ItemList?> {
            return arrayOfNulls(size)
        }

    }
}
