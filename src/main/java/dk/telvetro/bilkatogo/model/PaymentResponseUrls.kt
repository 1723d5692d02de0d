/*
 * Holds the return and cancel addresses, which Gson maps from snake_case JSON keys.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class PaymentResponseUrls(
    @SerializedName("return_url")
    val returnUrl: String,
    @SerializedName("cancel_url")
    val cancelUrl: String,
)
