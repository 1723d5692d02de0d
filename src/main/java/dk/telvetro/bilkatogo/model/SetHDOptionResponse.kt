/*
 * Gson response where "active" maps to activeHDOption; eid and msg go to
 * IposenBaseSuccessResponse.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class SetHDOptionResponse(
    @SerializedName("msg")
    override val msg: String?,
    @SerializedName("eid")
    override val eid: Int,
    @SerializedName("active")
    val activeHDOption: HDOption?
) : IposenBaseSuccessResponse(eid, msg)
