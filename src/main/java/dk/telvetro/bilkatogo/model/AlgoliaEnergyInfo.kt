/*
 * Holds one energy-label record from JSON and passes it as a Parcelable made of five strings in
 * declaration order. isValid and getScaleRange give views of the record without changing it.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AlgoliaEnergyInfo (
    @SerializedName("rating") val rating: String,
    @SerializedName("label") val label: String,
    @SerializedName("scale") val scale: String,
    @SerializedName("color_code") val colorCode: String,
    @SerializedName("data_sheet") val dataSheet: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlgoliaEnergyInfo> = Creator()
    }

    /**
     * True only when rating and colorCode are both non-empty. label, scale and dataSheet are not
     * checked.
     */
    fun isValid(): Boolean {
        return rating.isNotEmpty() && colorCode.isNotEmpty()
    }

    /**
     * Splits scale at hyphens into a start and end pair. "A-G" gives ("A", "G"). "A-B-C" gives
     * ("A", "B"), and the rest is ignored. Text with no hyphen makes split[1] throw, which is
     * caught and returns an empty pair.
     */
    fun getScaleRange(): Pair<String, String> {
        if (scale.isEmpty()) {
            return Pair("", "")
        }
        try {
            val split = scale.split("-")
            return Pair(split[0], split[1])
        } catch (ex: Exception) {
            return Pair("", "")
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rating)
        dest.writeString(label)
        dest.writeString(scale)
        dest.writeString(colorCode)
        dest.writeString(dataSheet)
    }

    class Creator : Parcelable.Creator<AlgoliaEnergyInfo>  {
        /**
         * Reads the strings in the same order writeToParcel wrote them. Any null string makes !!
         * throw.
         */
        override fun createFromParcel(parcel: Parcel): AlgoliaEnergyInfo {
            return AlgoliaEnergyInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AlgoliaEnergyInfo?> {
            return arrayOfNulls(size)
        }
    }
}
