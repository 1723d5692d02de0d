/*
 * Cart line for a deposit, read by Gson: a name with Long quantity and amount.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class DepositItem(
    @SerializedName(value="name") val name: String,
    @SerializedName(value="quantity") val quantity: Long,
    @SerializedName(value="amount") val amount: Long
) : CartItem
