/*
 * Link with type, path and description that Gson fills from capitalised JSON keys and Android can
 * pass between components by writing its three strings to a Parcel and rebuilding them through
 * CREATOR.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LinkItem(
    @SerializedName("Type")
    val type: String,
    @SerializedName("Path")
    val path: String,
    @SerializedName("Description")
    val description: String
) : Parcelable {
    /**
     * Must read in the same order writeToParcel writes; each !! throws if a null string comes
     * back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(container: Parcel, flags: Int) {
        container.writeString(type)
        container.writeString(path)
        container.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR provides the static field that Android looks up to rebuild
     * Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<LinkItem> {
        override fun createFromParcel(parcel: Parcel): LinkItem {
            return LinkItem(parcel)
        }

        override fun newArray(size: Int): Array<LinkItem?> {
            return arrayOfNulls(size)
        }
    }
}
