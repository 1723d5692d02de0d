/*
 * Cart entry grouping Gson-mapped order lines with the discounts that belong to them.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class LineItem(
    @SerializedName("orderlines")
    val orderlines: ArrayList<OrderlineItem>,
    @SerializedName("discounts")
    val discounts: ArrayList<DiscountItem>) : CartItem
