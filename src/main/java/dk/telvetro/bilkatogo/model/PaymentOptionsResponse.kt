/*
 * Gson model of a payment options reply with options, amount, ready flag, uid and tid, while eid
 * (default 0) and msg go to IposenBaseSuccessResponse.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class PaymentOptionsResponse(
    @SerializedName("options")
    val options: PaymentOptions,
    @SerializedName("amount")
    val amount: Amount,
    @SerializedName("ready")
    val ready: Boolean,
    @SerializedName("uid")
    val uid: Int,
    @SerializedName("tid")
    val tid: String,
    @SerializedName("eid")
    override var eid: Int = 0,
    @SerializedName("msg")
    override val msg: String? = null,
) : IposenBaseSuccessResponse(eid, msg)
