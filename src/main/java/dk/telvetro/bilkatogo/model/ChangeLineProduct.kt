/*
 * Gson model pairing a product id with a Long amount.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class ChangeLineProduct(@SerializedName(value = "id") val id: String,
                             @SerializedName(value = "amount") val amount: Long )
