/*
 * Gson model for a settings page, holding season, emoji, link type and link strings, two colour
 * strings and a nested CMSContentPage.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName
import dk.telvetro.bilkatogo.model.uimodel.cms.CMSContentPage

data class SettingPageModel(
        @SerializedName("currentSeason")
        val currentSeason: String,
        @SerializedName("themeEmoji")
        val themeEmoji: String,
        @SerializedName("linkType")
        val linkType: String,
        @SerializedName("foregroundcolor")
        val foregroundColor: String,
        @SerializedName("backgroundcolor")
        val backgroundColor: String,
        @SerializedName("page")
        val page:  CMSContentPage,
        @SerializedName("link")
        val link: String?
)
