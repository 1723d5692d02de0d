/*
 * One order line as Gson parses it from JSON, with prices and quantity as Long values, lists of
 * discounts and deposits, and optional child lines of the same type.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key quantity fills amount and the key amount fills price, so the Kotlin names differ
 * from the wire names; children lets lines nest recursively.
 */
data class OrderlineItem(
    @SerializedName("quantity") val amount: Long,
    @SerializedName("amount") val price: Long,
    @SerializedName("unitprice") val unitPrice: Long,
    @SerializedName("net_unitprice") val netUnitPrice: Long,
    @SerializedName("subtotal") val subTotal: Long,
    @SerializedName("net_subtotal") val netSubTotal: Long,
    @SerializedName("comment") val comment: String,
    @SerializedName("product") val product: BackendProduct,
    @SerializedName("discounts") val discounts: ArrayList<DiscountItem>,
    @SerializedName("deposits") val deposits: ArrayList<DepositItem>,
    @SerializedName("strikethrough") val strikeThrough: Boolean?,
    @SerializedName("tagline") val tagLine: String?,
    @SerializedName("children") val children: ArrayList<OrderlineItem>?,
    @SerializedName("pickedCountryOfOrigin") val pickedCountryOfOrigin: String?,
    @SerializedName("unavailable_reason") val unavailableReason: String?
) : CartItem
