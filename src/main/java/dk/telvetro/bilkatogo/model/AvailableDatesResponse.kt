/*
 * Maps one JSON reply with delivery dates, time intervals and an order-before message, filled by
 * Gson through the SerializedName keys.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

/**
 * Every field except eid is nullable, so absent keys come through as null; eid and msg override
 * the parent's members and are also passed to its constructor.
 */
data class AvailableDatesResponse(
        @SerializedName("deliveryDate") val deliveryDate: String?,
        @SerializedName("intervalStart") val intervalStart: String?,
        @SerializedName("intervalEnd") val intervalEnd: String?,
        @SerializedName("availableDates") val availableDates: ArrayList<String>?,
        @SerializedName("availableIntervals") val availableIntervals: ArrayList<DateInterval>?,
        @SerializedName("orderBeforeMessage") val orderBeforeMessage: String?,
        @SerializedName("orderBeforeMessageSuffix") val orderBeforeMessageSuffix: String?,
        @SerializedName("eid") override val eid: Int,
        @SerializedName("msg") override val msg: String?
) : IposenBaseSuccessResponse(eid, msg)
