/*
 * Gson model of an authentication reply that passes eid and msg to IposenBaseSuccessResponse and
 * offers constants to compare whiteLabel and gigya against.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class AuthenticationResponse(
    @SerializedName("whitelabel") val whiteLabel: String,
    @SerializedName("gigya") val gigya: String,
    @SerializedName("uid") val uid: Int,
    @SerializedName("eid") override val eid: Int,
    @SerializedName("msg") override val msg: String?
    ) : IposenBaseSuccessResponse(eid,msg) {

    companion object {
        const val WHITELABEL_EXIST = "USERPW"
        const val GIGYA_NONE = "NONE"
    }
}
