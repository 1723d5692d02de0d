/*
 * Parses a replacement settings reply with a nullable settings list and a code; eid and msg are
 * also passed to IposenBaseSuccessResponse.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class ReplacementsResponse(
    @SerializedName("settings") val replacementSettings: ArrayList<ReplacementSetting>?,
    @SerializedName("code") val code: String,
    @SerializedName("eid")
    override val eid: Int,
    @SerializedName("msg")
    override val msg: String?
) : IposenBaseSuccessResponse(eid, msg)
