package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

/**
 * The error of a payment option, such as a gift card that was not found, has expired or has no
 * balance; code names the error (e.g. GIFT_CARD_NOT_FOUND).
 */
data class ErrorOptionsResponse(
    @SerializedName("code")
    val code: String?
)
