/*
 * Carries a payment's id and the address of its hosted payment page.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class PaymentMessage(
    @SerializedName("paymentId")
    val paymentId: String,
    @SerializedName("hostedPaymentPageUrl")
    val url: String,
)
