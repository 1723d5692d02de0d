/*
 * Pairs a numeric option id with its description text, as parsed from JSON.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class ReplacementSettingOption(
    @SerializedName("id") val id: Int,
    @SerializedName("descr") val descr: String
)
