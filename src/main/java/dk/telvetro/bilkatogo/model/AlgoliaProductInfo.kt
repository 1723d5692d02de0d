/*
 * Holds a product's code, title, info items and optional safety icons and texts, read from JSON
 * and passed as a Parcelable. writeToParcel writes the fields in declaration order, and Creator
 * reads them back in that same order. The two nullable lists are stored differently: icons use the
 * framework's string-list encoding, and texts use a leading flag.
 */
package dk.telvetro.bilkatogo.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AlgoliaProductInfo(
    @SerializedName("code") val code: String,
    @SerializedName("title") val title: String,
    @SerializedName("items") val items: ArrayList<ProductInfoItem>,
    @SerializedName("safetyIconsItems") val safetyIconsItems: ArrayList<String>?,
    @SerializedName("safetyTextItems") val safetyTextItems: ArrayList<AlgoliaSafetyTextModel>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlgoliaProductInfo> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(title)
        dest.writeInt(items.size)
        // Items are written one after another with no null markers, so their count must come first
        // for Creator to know how many to read.
        items.forEach { it.writeToParcel(dest, flags) }
        // writeStringList accepts null, and createStringArrayList later returns null for it. That
        // keeps the null icon list distinct from an empty one.
        dest.writeStringList(safetyIconsItems)
        // Flag 0 means the text list is null. Flag 1 is followed by the size and then each entry.
        if (safetyTextItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(safetyTextItems.size)
            safetyTextItems.forEach { it.writeToParcel(dest, flags) }
        }
    }

    class Creator : Parcelable.Creator<AlgoliaProductInfo> {
        override fun createFromParcel(parcel: Parcel): AlgoliaProductInfo {
            val code = parcel.readString()
            val title = parcel.readString()
            val itemsSize = parcel.readInt()
            val items = ArrayList<ProductInfoItem>(itemsSize)
            repeat(itemsSize) {
                // Each item is rebuilt with the ProductInfoItem creator, matching the inline
                // writes in writeToParcel.
                items.add(parcelableCreator<ProductInfoItem>().createFromParcel(parcel))
            }
            val iconItems = parcel.createStringArrayList()
            val textItems: ArrayList<AlgoliaSafetyTextModel>?
            val textItemsIsNull = parcel.readInt()
            // Only the value 0 restores null. Any other flag reads a size and that many entries.
            if (textItemsIsNull == 0) {
                textItems = null
            } else {
                val os = parcel.readInt()
                textItems = ArrayList(os)
                repeat(os) {
                    textItems.add(AlgoliaSafetyTextModel.CREATOR.createFromParcel(parcel))
                }
            }
            // code and title were written as non-null values, so !! fails only on a malformed
            // parcel.
            return AlgoliaProductInfo(code!!, title!!, items, iconItems, textItems)
        }

        override fun newArray(size: Int): Array<AlgoliaProductInfo?> {
            return arrayOfNulls(size)
        }
    }
}
