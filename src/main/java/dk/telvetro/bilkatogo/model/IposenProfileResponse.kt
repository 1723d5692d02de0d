/*
 * The profile may be null, and the JSON key tid lands in trackingID beside the eid and msg given
 * to the base.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class IposenProfileResponse(
    @SerializedName("profile") val profile: Profile?,
    @SerializedName("eid") override val eid: Int,
    @SerializedName("msg") override val msg: String?,
    @SerializedName("tid") val trackingID: String?
) : IposenBaseSuccessResponse(eid, msg)
