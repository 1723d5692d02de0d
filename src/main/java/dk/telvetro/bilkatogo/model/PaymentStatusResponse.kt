/*
 * Gson model of a payment status reply; JSON key finance_order_id fills the nullable orderId.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class PaymentStatusResponse(
    @SerializedName("uid")
    val uid: Int,
    @SerializedName("finance_order_id")
    val orderId: String?,
    @SerializedName("eid")
    override val eid: Int,
    @SerializedName("msg")
    override val msg: String?
) : IposenBaseSuccessResponse(eid, msg)
