/*
 * Gson-mapped response entry whose three fields, including the impression counter, are all read as
 * strings.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class AdheseTagEventsResponseItem(
    @SerializedName("trackedImpressionCounter") val trackedImpressionCounter: String,
    @SerializedName("sku_click") val skuClick: String,
    @SerializedName("sku_view") val skuView: String
)
