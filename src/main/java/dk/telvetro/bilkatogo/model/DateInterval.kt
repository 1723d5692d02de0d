/*
 * Gson-mapped day entry: a date string, its list of time intervals, a weekday number, an
 * availability bit and a closed text.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class DateInterval(
    @SerializedName("date")
    val date: String,
    @SerializedName("intervals")
    val intervals: ArrayList<Interval>,
    @SerializedName("dayofweek")
    val dayOfWeek:Int,
    @SerializedName("availability_bit")
    val availabilityBit: Int,
    @SerializedName("closed_text")
    val closedText: String
)
