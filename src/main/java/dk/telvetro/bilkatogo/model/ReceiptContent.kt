/*
 * Holds the pickup headline, pickup text, guide headline and guide body that Gson reads for a
 * receipt.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class ReceiptContent(
    @SerializedName("pickup_headline")
    val headline: String,
    @SerializedName("pickup_body")
    val pickUpInfo: String,
    @SerializedName("pickup_guide_headline")
    val guideHeadline: String,
    @SerializedName("pickup_guide_body")
    val guideBody: String,
)
