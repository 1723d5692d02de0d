/*
 * Gson model holding the txt and method strings of a JSON object.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    @SerializedName("txt") val txt: String,
    @SerializedName("method") val method: String
)
