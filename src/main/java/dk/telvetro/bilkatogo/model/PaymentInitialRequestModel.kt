/*
 * Gson request body with accept and cancel URLs and an optional, mutable gift card that defaults
 * to null.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class PaymentInitialRequestModel(
    @SerializedName("accept_url") val acceptUrl: String,
    @SerializedName("cancel_url") val cancelUrl: String,
    @SerializedName("giftcard") var giftCard: PaymentInitialGiftCard? = null
)
