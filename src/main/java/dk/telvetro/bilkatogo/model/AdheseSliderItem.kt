/*
 * Describes one ad slider: its component type, an optional click tag and image, the product ids it
 * shows, and URL templates for tracking the slider and each product in it. The mutable
 * isViewTrackingFired flag and itemsViewTrackingFired list record which views were already fired,
 * and the Parcelable code carries both through a parcel round trip.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcel
import android.os.Parcelable

class AdheseSliderItem(
    val type: AdheseComponentType,
    val clickTag: String? = null,
    val imageUrl: String? = null,
    val productIds: ArrayList<String> = arrayListOf(),
    val clickTrackingUrl: String,
    val injectTrackingUrl: String,
    val viewTrackingUrl: String,
    val productClickTrackingUrl: String,
    val productViewTrackingUrl: String,
    var isViewTrackingFired: Boolean = false,
    var itemsViewTrackingFired: ArrayList<String> = arrayListOf()
) : GenericAdheseContent, Parcelable  {

    // The tracking URL templates carry a "[productId]" placeholder
    fun getProductViewTrackingUrl(productId: String): String {
        // String.replace swaps every occurrence, so the template "a/[productId]/v" with "42" gives
        // "a/42/v", and a template without the placeholder comes back unchanged.
        return productViewTrackingUrl.replace("[productId]", productId)
    }

    fun getProductClickTrackingUrl(productId: String): String {
        return productClickTrackingUrl.replace("[productId]", productId)
    }

    /**
     * Must read in the same order as writeToParcel; type is rebuilt with valueOf from the enum
     * name, so an unknown name throws, and each !! read throws if the parcel held null for that
     * field.
     */
    private constructor(parcel: Parcel) : this(
        type = AdheseComponentType.valueOf(parcel.readString()!!),
        clickTag = parcel.readString(),
        imageUrl = parcel.readString(),
        productIds = parcel.createStringArrayList()!!,
        clickTrackingUrl = parcel.readString()!!,
        injectTrackingUrl = parcel.readString()!!,
        viewTrackingUrl = parcel.readString()!!,
        productClickTrackingUrl = parcel.readString()!!,
        productViewTrackingUrl = parcel.readString()!!,
        isViewTrackingFired = parcel.readInt() != 0,
        itemsViewTrackingFired = parcel.createStringArrayList()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is written by name rather than ordinal, so it matches the valueOf lookup in the
        // parcel constructor.
        parcel.writeString(type.name)
        parcel.writeString(clickTag)
        parcel.writeString(imageUrl)
        parcel.writeStringList(productIds)
        parcel.writeString(clickTrackingUrl)
        parcel.writeString(injectTrackingUrl)
        parcel.writeString(viewTrackingUrl)
        parcel.writeString(productClickTrackingUrl)
        parcel.writeString(productViewTrackingUrl)
        parcel.writeInt(if (isViewTrackingFired) 1 else 0)
        parcel.writeStringList(itemsViewTrackingFired)
    }

    companion object CREATOR : Parcelable.Creator<AdheseSliderItem> {
        override fun createFromParcel(parcel: Parcel): AdheseSliderItem {
            return AdheseSliderItem(parcel)
        }

        override fun newArray(size: Int): Array<AdheseSliderItem?> {
            return arrayOfNulls(size)
        }
    }
}
