/*
 * Gson model of a payment result with ids, a Long amount, a coveredBySecondary flag and
 * PaymentItem entries; eid goes to IposenBaseSuccessResponse and msg is always null.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PaymentResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("uid")
    val uid: Int,
    @SerializedName("eid")
    override val eid: Int,
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("coveredBySecondary")
    val coveredBySecondary: Boolean,
    @SerializedName("payments")
    val payments: ArrayList<PaymentItem>
) : IposenBaseSuccessResponse(eid, null)
