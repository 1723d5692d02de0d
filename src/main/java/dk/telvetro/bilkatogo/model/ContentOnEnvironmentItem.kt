/*
 * Holds one content-on-environment tile for a page list and carries it across Android parcels.
 * writeToParcel writes the nine fields in a fixed order and CREATOR reads them back in that same
 * order, so the two must always change together.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcel
import android.os.Parcelable

class ContentOnEnvironmentItem(
    val title: String?,
    val subTitle: String?,
    val img: String?,
    val link: String? = "",
    val overlayType: String = OverlayType.None.value,
    val trackingId: String = "",
    val specialFutures: String = MagnoliaCOESpecialFeatures.None.value,
    val isTextContainerVisible: Boolean = true,
    val type: ContentOnEnvironmentType = ContentOnEnvironmentType.NormalCoe
) : PageItem, ParcelablePageItem() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeString(img)
        dest.writeString(link)
        dest.writeString(overlayType)
        dest.writeString(trackingId)
        dest.writeString(specialFutures)
        // The Boolean is stored as an Int, 1 for true and 0 for false, and reading treats any
        // nonzero value as true.
        dest.writeInt(if (isTextContainerVisible) 1 else 0)
        // The enum travels by its constant name, not by its type string, so valueOf throws on a
        // name it does not know.
        dest.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<ContentOnEnvironmentItem> {
        override fun createFromParcel(parcel: Parcel): ContentOnEnvironmentItem {
            return ContentOnEnvironmentItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                ContentOnEnvironmentType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ContentOnEnvironmentItem?> {
            return arrayOfNulls(size)
        }
    }
}
