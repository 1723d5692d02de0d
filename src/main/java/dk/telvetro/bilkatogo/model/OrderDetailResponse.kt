/*
 * Wraps one Order and a uid, overriding eid and msg so Gson fills them and hands them to
 * IposenBaseSuccessResponse.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class OrderDetailResponse(
    @SerializedName("order")
    val order: Order,
    @SerializedName("uid")
    val uid: String,
    @SerializedName("eid")
    override val eid: Int,
    @SerializedName("msg")
    override val msg: String?
) : IposenBaseSuccessResponse(eid, msg)
