/*
 * Gson request body for a delivery comment with snake_case JSON keys. The id defaults to null and
 * the text fields default to empty strings.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class DeliveryCommentRequest(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("delivery_text") val deliveryText: String? = "" ,
    @SerializedName("doorcode") val doorCode: String? = "",
    @SerializedName("access_choice") val accessChoice: String? = ""
)
