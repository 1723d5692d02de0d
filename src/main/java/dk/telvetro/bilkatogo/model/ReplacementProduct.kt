/*
 * Holds one replacement product's name, brand, origin, unit data and three Long amount and price
 * fields as Gson parses them, and turns it to and from a Parcel. ReplacementItem writes and reads
 * these products one after another inside its own parcel, so this field order must match in both
 * methods.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReplacementProduct(
    @SerializedName("product_name") val productName:String,
    @SerializedName("amount") val amount: Long,
    @SerializedName("price") val price: Long,
    @SerializedName("lineprice") val lineprice: Long,
    @SerializedName("brand") val brand: String,
    @SerializedName("pickedCountryOfOrigin") val pickedCountryOfOrigin: String?,
    @SerializedName("subBrand") val subBrand: String? = null,
    @SerializedName("units") val units: String,
    @SerializedName("unitsOfMeasure") val uom: String
) : Parcelable {
    /**
     * Reads values in the write order; productName, brand, units and uom use !! and throw if a
     * null string was written, while pickedCountryOfOrigin and subBrand may stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        parcel.writeLong(amount)
        parcel.writeLong(price)
        parcel.writeLong(lineprice)
        parcel.writeString(brand)
        parcel.writeString(pickedCountryOfOrigin)
        parcel.writeString(subBrand)
        parcel.writeString(units)
        parcel.writeString(uom)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReplacementProduct> {
        override fun createFromParcel(parcel: Parcel): ReplacementProduct {
            return ReplacementProduct(parcel)
        }

        override fun newArray(size: Int): Array<ReplacementProduct?> {
            return arrayOfNulls(size)
        }
    }
}
