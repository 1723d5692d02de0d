/*
 * Gson success body holding setting sections read from the settings key, with eid and msg passed
 * up to IposenBaseSuccessResponse.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class SettingsResponse (
	@SerializedName("settings")
	val settingSections: ArrayList<SettingsSection>,
	@SerializedName("eid")
	override val eid: Int,
	@SerializedName("msg")
	override val msg: String?
) : IposenBaseSuccessResponse(eid, msg)
