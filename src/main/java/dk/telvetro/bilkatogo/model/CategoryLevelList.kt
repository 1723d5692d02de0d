/*
 * Wraps a GenericBindingAdapter as a page item that can be written to and restored from a Parcel,
 * storing the adapter as a single untyped value.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcel
import android.os.Parcelable
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter

class CategoryLevelList : ParcelablePageItem, PageItem {

    var adapter: GenericBindingAdapter<*>

    constructor(adapter: GenericBindingAdapter<*>) {
        this.adapter = adapter
    }

    private constructor(parcel: Parcel) {
        // Reads back the one value writeToParcel wrote, resolving its class with this class's
        // loader. The cast throws if that value is null or not a GenericBindingAdapter.
        adapter = parcel.readValue(CategoryLevelList::class.java.classLoader) as GenericBindingAdapter<*>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(adapter)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryLevelList> = object : Parcelable.Creator<CategoryLevelList> {
            override fun createFromParcel(parcel: Parcel): CategoryLevelList {
                return CategoryLevelList(parcel)
            }

            override fun newArray(size: Int): Array<CategoryLevelList?> {
                return arrayOfNulls(size)
            }
        }
    }

}
