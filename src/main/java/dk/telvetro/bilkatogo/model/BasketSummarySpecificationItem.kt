/*
 * Gson-mapped pair of a label and a Long value, read from the JSON keys "text" and "value".
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class BasketSummarySpecificationItem(
    @SerializedName("text")
    val text: String,
    @SerializedName("value")
    val value: Long
)
