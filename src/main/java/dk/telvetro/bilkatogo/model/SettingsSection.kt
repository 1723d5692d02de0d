/*
 * A named group of Setting entries, read from the JSON keys name and settings.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class SettingsSection(
        @SerializedName("name")
        val sectionName: String,
        @SerializedName("settings")
        val settings: ArrayList<Setting>
)
