/*
 * Holds one timing banner entry as raw strings and builds its display text when asked. The
 * Parcelable code writes the four strings and reads them back in constructor order.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Locale

class TimingBannerListItem(
    val dateTime: String,
    val intervalStart: String,
    val intervalEnd: String,
    val weekDay: String
) : Parcelable {

    /**
     * Recomputed on every read. For example, intervalStart "08:00", intervalEnd "10:00" and
     * weekDay "Tir" give "Tir. <dd/MM>. KL. 08 - 10".
     */
    val bannerTimerText: String
        get() {
            // parse reads only from the start of the string, so dateTime must begin with
            // yyyy-MM-dd, and any text after the date is ignored.
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateTime)
            val format = SimpleDateFormat("dd/MM", Locale.getDefault())
            val displayDate = date?.let { format.format(it) }
            // Keeps only the first two characters of each interval, so a string shorter than two
            // characters throws StringIndexOutOfBoundsException.
            val startTime = intervalStart.substring(0, 2)
            val endTime = intervalEnd.substring(0, 2)
            return "$weekDay. $displayDate. KL. $startTime - $endTime"
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateTime)
        parcel.writeString(intervalStart)
        parcel.writeString(intervalEnd)
        parcel.writeString(weekDay)
    }

    class Creator : Parcelable.Creator<TimingBannerListItem> {
        override fun createFromParcel(parcel: Parcel): TimingBannerListItem {
            // Reads the strings in the order writeToParcel wrote them, and each one is asserted
            // non-null to match the non-null properties.
            return TimingBannerListItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TimingBannerListItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimingBannerListItem> = Creator()
    }
}
