/*
 * Gson-mapped status reply with a uid and nullable orderId; eid and msg override parent properties
 * and are also passed to the IposenBaseSuccessResponse constructor.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class BusinessPaymentStatusResponse(
    @SerializedName("uid")
    val uid: Int,
    @SerializedName("orderId")
    val orderId : String?,
    @SerializedName("eid")
    override val eid: Int,
    @SerializedName("msg")
    override val msg: String?
) : IposenBaseSuccessResponse(eid, msg)
