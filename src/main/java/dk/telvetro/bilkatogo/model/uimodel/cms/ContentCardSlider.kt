/*
 * A titled slider of card items, parcelled as title, path and then the adapter. The Parcel
 * constructor reads the three values in the same order writeToParcel writes them.
 */
package dk.telvetro.bilkatogo.model.uimodel.cms

import android.os.Parcel
import android.os.Parcelable

import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter

// Slider of cards (ContentCardSliderItems)
class ContentCardSlider(
    val title: String,
    val path: String,
    var adapter: GenericBindingAdapter<ContentCardSliderItem>? = null
): CMSBaseClass(), PageItem {
    /**
     * True only when title has at least one character.
     */
    fun isTitleVisible(): Boolean {
        return title.isNotEmpty()
    }

    /**
     * The adapter is read back with readValue using this class's class loader and then cast
     * unchecked to the adapter type. An adapter written as null by writeValue comes back as null.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
            parcel.readValue(ContentCardSlider::class.java.classLoader) as GenericBindingAdapter<ContentCardSliderItem>?
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(path)
            writeValue(adapter)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContentCardSlider> {
        override fun createFromParcel(parcel: Parcel): ContentCardSlider {
            return ContentCardSlider(parcel)
        }

        override fun newArray(size: Int): Array<ContentCardSlider?> {
            return arrayOfNulls(size)
        }
    }
}
