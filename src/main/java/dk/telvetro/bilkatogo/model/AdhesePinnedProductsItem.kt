/*
 * Holds a component type and its list of product data, and can travel in a Parcel. The list is
 * written as a size followed by each item, and createFromParcel reads that size first to know how
 * many AdheseProductData entries to rebuild.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcel
import android.os.Parcelable

data class AdhesePinnedProductsItem(
    val type: AdheseComponentType,
    val productsData: ArrayList<AdheseProductData> = ArrayList(),
) : GenericAdheseContent, Parcelable {

    companion object CREATOR : Parcelable.Creator<AdhesePinnedProductsItem> {
        override fun createFromParcel(parcel: Parcel): AdhesePinnedProductsItem {

            // The type travels by enum name; a missing or unknown name throws here.
            val type = parcel.readString()?.let { AdheseComponentType.valueOf(it) }!!

            // Reads the count prefix written by writeToParcel; zero gives an empty list and reads
            // no items.
            val listSize = parcel.readInt()
            val productsDataList = ArrayList<AdheseProductData>(listSize)
            for (index in 0 until listSize) {
                productsDataList.add(AdheseProductData.CREATOR.createFromParcel(parcel))
            }

            return AdhesePinnedProductsItem(type, productsDataList)
        }

        override fun newArray(size: Int): Array<AdhesePinnedProductsItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.type.name)
        dest.writeInt(this.productsData.size)
        // Each item writes straight into the same Parcel with no separators, so its reads must
        // consume exactly what it wrote or later values shift.
        this.productsData.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
