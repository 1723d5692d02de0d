/*
 * A CMS content card that is also a slider item, flattened to and rebuilt from an Android Parcel
 * one field at a time. writeToParcel writes the twelve properties in a fixed order, and the Parcel
 * constructor reads them back in that same order. Any field that is added, removed or moved must
 * therefore change in both places together.
 */
package dk.telvetro.bilkatogo.model.uimodel.cms

import android.os.Parcel
import android.os.Parcelable

// Data model for a CMS content card.
class ContentCard(
    val title: String,
    val description: String = "",
    val buttonText: String = "",
    val imageUrl: String,
    val path: String,
    val hasButton: Boolean = false,
    val isListPage: Boolean = false,
    var subtitleHeight: Int = 0,
    var titleHeight: Int = 0,
    var linkType: String = "",
    val link: String = "",
    val page: CMSContentPage? = null
) : ContentCardSliderItem() {

    /**
     * Each readString()!! throws if the parcel holds a null at that position. The booleans come
     * back true for any non-zero int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { if (it != 0) CMSContentPage.CREATOR.createFromParcel(parcel) else null }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(buttonText)
        parcel.writeString(imageUrl)
        parcel.writeString(path)
        parcel.writeInt(if (hasButton) 1 else 0)
        parcel.writeInt(if (isListPage) 1 else 0)
        parcel.writeInt(subtitleHeight)
        parcel.writeInt(titleHeight)
        parcel.writeString(linkType)
        parcel.writeString(link)
        // The presence flag tells the reader whether page data follows. For a null page only the 0
        // is written, and the constructor returns null without reading any more.
        parcel.writeInt(if (page == null) 0 else 1)
        page?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentCard> {
        override fun createFromParcel(parcel: Parcel): ContentCard {
            return ContentCard(parcel)
        }

        override fun newArray(size: Int): Array<ContentCard?> {
            return arrayOfNulls(size)
        }
    }
}
