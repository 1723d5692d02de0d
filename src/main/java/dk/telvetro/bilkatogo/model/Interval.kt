/*
 * Holds one interval read from JSON through Gson: its text, start and end as strings, an integer
 * closed field with closing text, an availability bit, an optional order-before time and optional
 * messages.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Interval(
    @SerializedName("intervalTxt")
    val intervalTxt: String,

    @SerializedName("intervalStart")
    val intervalStart: String,

    @SerializedName("intervalEnd")
    val intervalEnd: String,

    @SerializedName("closed")
    val closed: Int,

    @SerializedName("orderBeforeTime")
    val orderBeforeTime: String?,

    @SerializedName("info")
    val info: ArrayList<IntervalInfo>?,

    @SerializedName("availability_bit")
    val availabilityBit: Int,

    @SerializedName("closed_text")
    val closedText: String
) {

}
