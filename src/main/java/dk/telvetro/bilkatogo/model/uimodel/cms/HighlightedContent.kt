/*
 * A titled block with a subtitle and an optional adapter of highlighted items. It is parcelled as
 * title, then subtitle, then the adapter through writeValue, and the Parcel constructor reads them
 * in that order.
 */
package dk.telvetro.bilkatogo.model.uimodel.cms

import android.os.Parcel
import android.os.Parcelable

import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter

// Title with subtitle and a list of HighlightedContentItems
class HighlightedContent(
    val title: String,
    val subtitle: String,
    var adapter: GenericBindingAdapter<HighlightedContentItem>? = null
) : CMSBaseClass() {
    /**
     * readValue resolves the adapter with this class's class loader, and the result is cast
     * unchecked to the adapter type. A null adapter comes back as null.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readValue(HighlightedContent::class.java.classLoader) as GenericBindingAdapter<HighlightedContentItem>?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(subtitle)
            writeValue(adapter)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HighlightedContent> {
        override fun createFromParcel(parcel: Parcel): HighlightedContent {
            return HighlightedContent(parcel)
        }

        override fun newArray(size: Int): Array<HighlightedContent?> {
            return arrayOfNulls(size)
        }
    }
}
