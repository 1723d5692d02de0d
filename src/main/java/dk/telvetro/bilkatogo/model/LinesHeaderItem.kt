/*
 * Cart entry that heads a group of line items with a headline and a type string, plus named
 * constants for two headline texts and an oos value.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class LinesHeaderItem (
    @SerializedName("headline")
    val headLine: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("lines")
    val lines: ArrayList<LineItem>) : CartItem {

    companion object {
        const val HEADLINE_PACKAGING = "Emballage"
        const val HEADLINE_SERVICES = "Services"
        const val OOS = "oos"
    }
}
