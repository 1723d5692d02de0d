/*
 * Gson maps a JSON error body onto this class, reading the message key into msg and passing all
 * four values up to IposenBaseErrorResponse.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class SetPackagingOptionErrorResponse(
        @SerializedName("message")
        override val msg: String?,
        @SerializedName("code")
        override val code: String?,
        @SerializedName("uid")
        override val uid: Int,
        @SerializedName("eid")
        override val eid: Int
) : IposenBaseErrorResponse(msg, code, uid, eid)
