/*
 * Describes one replacement setting from JSON: its code, text, current value, selectable options
 * and default.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class ReplacementSetting(
    @SerializedName("code") val code: String,
    @SerializedName("descr") val descr: String,
    @SerializedName("value") val value: Int,
    @SerializedName("options") val options: ArrayList<ReplacementSettingOption>,
    @SerializedName("default") val default: Int
) {

    /**
     * Maps named replacement choices to numeric codes, for example ReplacementAll to 7.
     */
    enum class ReplacementType(val code: Int) {
        NoReplacement(0),
        ReplacementAll(7),
        NoReplacementForOrganic(1)
    }
}
