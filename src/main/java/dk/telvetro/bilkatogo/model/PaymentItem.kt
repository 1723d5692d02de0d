/*
 * A payment entry read from JSON, with a provider id, a nullable external details URL and a Long
 * amount.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class PaymentItem(
    @SerializedName("providerId") val providerId: String,
    @SerializedName("externalDetailsUrl") val externalDetailsUrl: String?,
    @SerializedName("amount") val amount: Long
)
