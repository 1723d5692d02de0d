/*
 * Reads a possibly absent card number ("cardno"), plus the eid and msg shared by success replies.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class IposenDiscountCardResponse(
        @SerializedName("cardno")
        val cardNo: String?,
        @SerializedName("eid") override val eid: Int,
        @SerializedName("msg") override val msg: String?
) : IposenBaseSuccessResponse(eid, msg)
