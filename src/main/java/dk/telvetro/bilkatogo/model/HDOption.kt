/*
 * Gson model of a delivery point with access details, a door code and a derived display text.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class HDOption(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("delivery_text")
    val deliveryText: String,
    @SerializedName("access_required")
    val accessRequired: Boolean,
    @SerializedName("selectable")
    val selectable: Boolean,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("doorcode")
    val doorCode: String,
    @SerializedName("access_choice")
    val accessChoice: String
) {
    /**
     * Selectable options return deliveryText alone; otherwise the comment follows after a space,
     * so "Porch" and "closed" give "Porch closed", and a null comment leaves "Porch ".
     */
    val selectedOptionText: String
        get() = if (selectable) {
            deliveryText
        } else {
            "$deliveryText ${comment ?: ""}"
        }
}
