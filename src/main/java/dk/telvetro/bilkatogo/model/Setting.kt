/*
 * Holds one setting read from JSON by Gson: its name, display texts, an icon, an integer state,
 * and separate endpoint strings for enabling and disabling it.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class Setting(
        @SerializedName("id")
        val id: String?,
        @SerializedName("name")
        val settingName: String,
        @SerializedName("description")
        val description: String?,
        @SerializedName("checkbox_title")
        val title: String?,
        @SerializedName("state")
        val state: Int,
        @SerializedName("enable")
        val enableEndPoint: String?,
        @SerializedName("disable")
        val disableEndPoint: String?,
        @SerializedName("icon")
        val icon: String?
)
