/*
 * Holds one banner's type, optional click and image URLs, three tracking URLs and a mutable flag
 * for whether view tracking has fired, and can travel in a Parcel. writeToParcel and
 * createFromParcel must use the same field order, since Parcel values carry no names.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcel
import android.os.Parcelable

data class AdheseBannerItem(
    val type: AdheseComponentType,
    val clickTag: String? = null,
    val imageUrl: String? = null,
    val clickTracker: String,
    val injectTrackingUrl: String,
    val viewTrackingUrl: String,
    var isViewTrackingFired: Boolean = false
) : GenericAdheseContent, Parcelable {

    /**
     * Reads fields back in write order; the type string goes through valueOf, so a missing or
     * unknown name throws instead of giving a null type.
     */
    companion object CREATOR : Parcelable.Creator<AdheseBannerItem> {
        override fun createFromParcel(parcel: Parcel): AdheseBannerItem {

            return AdheseBannerItem(
                parcel.readString()?.let { AdheseComponentType.valueOf(it) }!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AdheseBannerItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.type.name)
        dest.writeString(this.clickTag)
        dest.writeString(this.imageUrl)
        dest.writeString(this.clickTracker)
        dest.writeString(this.injectTrackingUrl)
        dest.writeString(this.viewTrackingUrl)
        // The flag travels as 1 or 0; createFromParcel treats any nonzero int as true.
        dest.writeInt(if(this.isViewTrackingFired) 1 else 0)
    }
}
