/*
 * Gson response with a delivery date, its time interval, an order id and messages. The eid and msg
 * values pass up to IposenBaseSuccessResponse. The empty-string defaults apply when the
 * constructor is called from Kotlin.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class DeliveryDate(
    @SerializedName("deliveryDate") val deliveryDate: String?,
    @SerializedName("intervalStart") val intervalStart: String?,
    @SerializedName("intervalEnd") val intervalEnd: String?,
    @SerializedName("eid") override val eid: Int,
    @SerializedName("msg") override val msg: String?,
    @SerializedName("message") val message: String? = "",
    @SerializedName("order_id") val orderId: String? = "",
    @SerializedName("delivery_message") val deliveryMessage: String?
) : IposenBaseSuccessResponse(eid, msg)
