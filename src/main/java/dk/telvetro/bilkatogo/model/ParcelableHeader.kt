/*
 * Holds a header's text, four margins, a color resource (colorPrimaryBlack by default) and two
 * mutable flags. It is flattened into a Parcel by writeToParcel and rebuilt by the nested Creator,
 * which is exposed as CREATOR.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcel
import android.os.Parcelable
import dk.telvetro.bilkatogo.R

class ParcelableHeader(
    var text: String,
    val marginStart: Int = 0,
    val marginBottom: Int = 0,
    val marginTop: Int = 0,
    val marginEnd: Int = 0,
    val color: Int = R.color.colorPrimaryBlack,
    var selected: Boolean = false,
    var removeOnFiltering: Boolean = false
): ParcelablePageItem() {

    override fun describeContents(): Int = 0

    /**
     * Writes fields in a fixed order that Creator.createFromParcel reads back one for one, so any
     * field that is added, removed or moved here must change there too. It does not call the
     * parent's writeToParcel, so the parent's leading int is not written and the stream begins
     * with text.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeInt(marginStart)
        dest.writeInt(marginBottom)
        dest.writeInt(marginTop)
        dest.writeInt(marginEnd)
        dest.writeInt(color)
        // Booleans are written as 1 or 0 ints, and the reader treats any nonzero value as true.
        dest.writeInt(if (selected) 1 else 0)
        dest.writeInt(if (removeOnFiltering) 1 else 0)
    }

    class Creator : Parcelable.Creator<ParcelableHeader> {
        override fun createFromParcel(parcel: Parcel): ParcelableHeader {
            // readString()!! throws if the parcel holds a null string where the text should be.
            return ParcelableHeader(
                text = parcel.readString()!!,
                marginStart = parcel.readInt(),
                marginBottom = parcel.readInt(),
                marginTop = parcel.readInt(),
                marginEnd = parcel.readInt(),
                color = parcel.readInt(),
                selected = parcel.readInt() != 0,
                removeOnFiltering = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ParcelableHeader?> {
            return arrayOfNulls<ParcelableHeader>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableHeader> = Creator()
    }
}
