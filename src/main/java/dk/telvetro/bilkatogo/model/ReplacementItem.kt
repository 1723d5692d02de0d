/*
 * Carries one replacement entry that Gson fills from the JSON keys reason, replaced and products,
 * and makes it Parcelable so Android can pass it between components. The parcel constructor must
 * read fields in exactly the order writeToParcel writes them.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReplacementItem(
    @SerializedName("reason") val reason: String,
    @SerializedName("replaced") val replaced: Boolean,
    @SerializedName("products") val products: ArrayList<ReplacementProduct>
) : Parcelable {
    /**
     * Reads the reason, then the replaced flag stored as an int where any nonzero value means
     * true, then a product count followed by that many products; the !! throws if the reason reads
     * back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt().let { count ->
            ArrayList<ReplacementProduct>(count).also {
                for (i in 0 until count) {
                    it.add(ReplacementProduct.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reason)
        parcel.writeInt(if (replaced) 1 else 0)
        // The count goes before the products so the reading constructor knows how many to decode;
        // an empty list writes just 0.
        parcel.writeInt(products.size)
        for (product in products) {
            product.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReplacementItem> {
        override fun createFromParcel(parcel: Parcel): ReplacementItem {
            return ReplacementItem(parcel)
        }

        override fun newArray(size: Int): Array<ReplacementItem?> {
            return arrayOfNulls(size)
        }
    }
}
