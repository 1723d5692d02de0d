/*
 * Holds one sponsored product's id and tracking URLs, and carries it between Android components as
 * a Parcelable so the mutable view-fired flag survives the trip.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcel
import android.os.Parcelable

data class AdheseProductData(
    val productId: String,
    val clickTrackingUrl: String,
    val injectTrackingUrl: String? = null,
    val viewTrackingUrl: String? = null,
    var isViewTrackingFired: Boolean = false
) : GenericAdheseContent, Parcelable  {

    /**
     * Reads fields in exactly the order writeToParcel writes them; productId and clickTrackingUrl
     * are asserted with !!, so a parcel holding null there throws.
     */
    private constructor(parcel: Parcel) : this(
        productId = parcel.readString()!!,
        clickTrackingUrl = parcel.readString()!!,
        injectTrackingUrl = parcel.readString(),
        viewTrackingUrl = parcel.readString(),
        isViewTrackingFired = parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(clickTrackingUrl)
        parcel.writeString(injectTrackingUrl)
        parcel.writeString(viewTrackingUrl)
        // The Boolean travels as an Int, 1 for true and 0 for false, and the constructor treats
        // any nonzero value as true.
        parcel.writeInt(if (isViewTrackingFired) 1 else 0)
    }

    /**
     * Android finds the creator through the field named CREATOR to rebuild instances; newArray
     * hands back an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<AdheseProductData> {
        override fun createFromParcel(parcel: Parcel): AdheseProductData {
            return AdheseProductData(parcel)
        }

        override fun newArray(size: Int): Array<AdheseProductData?> {
            return arrayOfNulls(size)
        }
    }
}
