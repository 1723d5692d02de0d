/*
 * Gson maps a legacy sign-in reply onto this data class, and the overridden eid and msg are also
 * handed to IposenBaseSuccessResponse's constructor.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class IposenLegacyAuthResponse(
    @SerializedName("legacyuid") val legacyUID: String,
    @SerializedName("userDetails") val profile: LegacyProfile,
    @SerializedName("uid") val uid: Int,
    @SerializedName("eid") override val eid: Int,
    @SerializedName("msg") override val msg: String?
) : IposenBaseSuccessResponse(eid, msg)
