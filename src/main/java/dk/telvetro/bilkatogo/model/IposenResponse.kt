/*
 * Being open, this class can be extended, and it adds a numeric uid to the eid and msg the base
 * receives.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

open class IposenResponse(
    @SerializedName("uid") val uid: Int,
    @SerializedName("eid") override val eid: Int,
    @SerializedName("msg") override val msg: String?
) : IposenBaseSuccessResponse(eid, msg)
