/*
 * Holds one product's stock, price and offer fields, which Gson fills from JSON by the
 * SerializedName keys, and lets the object pass between Android components as a Parcelable.
 * writeToParcel writes the thirteen fields in declaration order, and CREATOR.createFromParcel
 * reads them back in that same order. The two sequences must change together whenever a field is
 * added, removed or reordered, or values land in the wrong fields.
 */
package dk.telvetro.bilkatogo.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The lint check for a missing CREATOR is silenced because the companion object named CREATOR
 * supplies it.
 */
@SuppressLint("ParcelCreator")
data class AlgoliaStoreData (
    @SerializedName("inStock")
    val inStock: Boolean,

    @SerializedName("multipromo")
    val multipromo : String,

    @SerializedName("offerDescription")
    var offerDescription: String,

    @SerializedName("offerFrom")
    var offerFrom: String?="",

    @SerializedName("offerUntil")
    var offerUntil: String?="",

    @SerializedName("beforePrice")
    var beforePrice: Long = 0,

    @SerializedName("price")
    val price: Long,

    @SerializedName("offerMax")
    val offerMax: Int,

    @SerializedName("offerMaxDescription")
    val offerMaxDescription: String? = "",

    @SerializedName("unitsOfMeasurePrice")
    val unitsOfMeasurePrice: Long,

    @SerializedName("unitsOfMeasurePriceUnit")
    val unitsOfMeasurePriceUnit: String,

    @SerializedName("unitsOfMeasureOfferPrice")
    val unitsOfMeasureOfferPrice: Long,

    @SerializedName("multiPromoPrice")
    var multiPromoPrice: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an Int, 1 for true and 0 for false, and the read side treats
        // any nonzero Int as true.
        parcel.writeInt(if(inStock) 1 else 0 )
        parcel.writeString(multipromo)
        parcel.writeString(offerDescription)
        // offerFrom and offerUntil may be null, and they are read back without !!, so a null
        // survives the round trip.
        parcel.writeString(offerFrom)
        parcel.writeString(offerUntil)
        parcel.writeLong(beforePrice)
        parcel.writeLong(price)
        parcel.writeInt(offerMax)
        parcel.writeString(offerMaxDescription)
        parcel.writeLong(unitsOfMeasurePrice)
        parcel.writeString(unitsOfMeasurePriceUnit)
        parcel.writeLong(unitsOfMeasureOfferPrice)
        parcel.writeString(multiPromoPrice)
    }

    companion object CREATOR : Parcelable.Creator<AlgoliaStoreData> {
        /**
         * multipromo, offerDescription and unitsOfMeasurePriceUnit are read with !!, so a parcel
         * holding null for any of them throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): AlgoliaStoreData {
            // Fields are read in the same order writeToParcel writes them
            return AlgoliaStoreData(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()
            )
        }

        /**
         * The array starts with every slot null for the caller to fill.
         */
        override fun newArray(size: Int): Array<AlgoliaStoreData?> {
            return arrayOfNulls(size)
        }
    }

}
