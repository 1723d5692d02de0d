/*
 * Gson model pairing a discount title with its amount as a Long.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class GlobalDiscountItem(
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("title")
    val title: String
)
