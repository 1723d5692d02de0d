/*
 * Describes one search row as either a suggestion or a latest search, chosen by type, and turns it
 * into an Android Parcel and back. writeToParcel writes the five strings and then the four ints in
 * constructor order, and CREATOR reads them back in exactly that order. Both sides must change
 * together whenever a field is added or moved.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcel
import android.os.Parcelable

import dk.telvetro.bilkatogo.R

class SearchItem(
    val title: String,
    val image: String,
    val imageEnd: String,
    val objectId: String = "",
    val queryId: String = "",
    val position: Int = 0,
    val type: Int = TYPE_LATEST_SEARCH,
    val imageTint: Int = R.color.colorPrimaryBlue,
    val imageEndTint: Int = R.color.colorPrimaryBlue
) : ParcelablePageItem() {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the parcel format, so reordering these calls breaks createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(image)
        dest.writeString(imageEnd)
        dest.writeString(objectId)
        dest.writeString(queryId)
        dest.writeInt(position)
        dest.writeInt(type)
        dest.writeInt(imageTint)
        dest.writeInt(imageEndTint)
    }

    companion object {
        /**
         * These are the allowed values for type; new items default to TYPE_LATEST_SEARCH.
         */
        const val TYPE_SUGGESTION = 1
        const val TYPE_LATEST_SEARCH = 2

        @JvmField
        val CREATOR: Parcelable.Creator<SearchItem> = object : Parcelable.Creator<SearchItem> {
            override fun createFromParcel(source: Parcel): SearchItem {
                // Each !! throws on a null string, but the constructor only takes non-null
                // strings, so writeToParcel never writes one.
                return SearchItem(
                    source.readString()!!, // title: String,
                    source.readString()!!, // image: String,
                    source.readString()!!, // imageEnd: String,
                    source.readString()!!, // objectId: String,
                    source.readString()!!, // queryId: String,
                    source.readInt(), // position: Int,
                    source.readInt(), // type: Int,
                    source.readInt(), // imageTint: Int
                    source.readInt()  // imageEndTint: Int
                )
            }

            override fun newArray(size: Int): Array<SearchItem?> = arrayOfNulls(size)
        }
    }
}
