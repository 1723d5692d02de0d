/*
 * Holds a CMS block's fields (image, optional title and button, link, optional nested page) and
 * flattens them into a Parcel and back. writeToParcel and createFromParcel must walk the fields in
 * the same order, because a Parcel stores no field names.
 */
package dk.telvetro.bilkatogo.model.uimodel.cms

import android.os.Parcel
import android.os.Parcelable

class TwoColumns(
    val imageUrl: String,
    val hasTitle: Boolean = false,
    var title: String = "",
    val text: String,
    val hasButton: Boolean = false,
    val buttonText: String = "",
    val linkType: String = "",
    val link: String = "",
    val page: CMSContentPage? = null
) : CMSBaseClass() {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0 ints. The nested page is written as a 1 flag followed by its
     * own data, or as a lone 0 flag when it is absent.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeInt(if (hasTitle) 1 else 0)
        dest.writeString(title)
        dest.writeString(text)
        dest.writeInt(if (hasButton) 1 else 0)
        dest.writeString(buttonText)
        dest.writeString(linkType)
        dest.writeString(link)
        if (page == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            page.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TwoColumns> {
        override fun createFromParcel(parcel: Parcel): TwoColumns {
            // Reads the fields back in write order, and any nonzero int counts as true.
            return TwoColumns(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else CMSContentPage.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TwoColumns?> {
            return arrayOfNulls(size)
        }
    }
}
