/*
 * Carries a slider limit and a map of index names, read from JSON through the Gson names and
 * passed between Android components as a Parcelable. writeToParcel writes the limit, then the
 * entry count, then each key followed by its value. Creator reads them back in exactly that order,
 * so the two methods must change together.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AlgoliaData(
    @SerializedName("SliderLimit") val sliderLimit: Int,
    @SerializedName("Indices") val indices: HashMap<String, String>
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlgoliaData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(sliderLimit)
        dest.writeInt(indices.size)
        indices.entries.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }

    class Creator: Parcelable.Creator<AlgoliaData> {

        override fun createFromParcel(parcel: Parcel): AlgoliaData {
            val sliderLimit = parcel.readInt()
            val size = parcel.readInt()
            val indices = HashMap<String, String>(size)
            repeat(size) {
                // Each key and value are read as a pair, so the count written earlier decides how
                // many strings are consumed. For two entries, the parcel holds the limit, the
                // number 2, then four strings. The !! throws if a null string was stored.
                indices[parcel.readString()!!] = parcel.readString()!!
            }

            return AlgoliaData(sliderLimit, indices)
        }

        override fun newArray(size: Int): Array<AlgoliaData?> {
            return arrayOfNulls(size)
        }
    }
}
