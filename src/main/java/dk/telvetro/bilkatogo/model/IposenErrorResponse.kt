/*
 * Concrete error reply whose four nullable fields are all mapped by Gson; each may be missing from
 * the JSON.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class IposenErrorResponse(
    @SerializedName("msg") override val msg: String?,
    @SerializedName("code") override val code: String?,
    @SerializedName("uid") override val uid: Int?,
    @SerializedName("eid") override val eid: Int?
) : IposenBaseErrorResponse(msg, code, uid, eid) {

    companion object {
        /**
         * Constant text for comparing against a reply's code field.
         */
        const val NOT_FOUND = "NOT_FOUND"
    }
}
