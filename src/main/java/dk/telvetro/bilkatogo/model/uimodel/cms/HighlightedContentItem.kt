/*
 * One highlighted item holding a title, subtitle, image URL, optional link data, size, an optional
 * linked page and a link-visibility flag, all parcelled one field at a time. The constructor reads
 * the fields in exactly the order writeToParcel writes them.
 */
package dk.telvetro.bilkatogo.model.uimodel.cms

import android.os.Parcel
import android.os.Parcelable

class HighlightedContentItem(
    val title: String,
    val subtitle: String,
    val imgUrl: String,
    val linkType: String? = "",
    val link: String? = "",
    var width: Int = 0,
    var height: Int = 0,
    val page: CMSContentPage? = null,
    var isLinkVisible: Boolean = false
) : CMSBaseClass() {
    /**
     * Only the first three strings are forced non-null, so linkType and link may come back null.
     * For the page, a 0 flag gives null, and any other value makes CMSContentPage read its own
     * data from the current position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else CMSContentPage.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(subtitle)
            writeString(imgUrl)
            writeString(linkType)
            writeString(link)
            writeInt(width)
            writeInt(height)
            // isLinkVisible is written after the page data. For example, with a null page the
            // stream holds 0 and then the visibility int. The page's own layout must match on both
            // sides, or visibility is read from the wrong place.
            writeInt(if (page == null) 0 else 1)
            page?.writeToParcel(parcel, flags)
            writeInt(if (isLinkVisible) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HighlightedContentItem> {
        override fun createFromParcel(parcel: Parcel): HighlightedContentItem {
            return HighlightedContentItem(parcel)
        }

        override fun newArray(size: Int): Array<HighlightedContentItem?> {
            return arrayOfNulls(size)
        }
    }
}
