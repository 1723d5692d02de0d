/*
 * Gson response model with a nullable map of string keys to integers, passing eid and msg to the
 * base success response.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class NotificationSettingsResponse(

    @SerializedName("settings")
    val settings: HashMap<String, Int>?,

    @SerializedName("eid")
    override val eid: Int,
    @SerializedName("msg")
    override val msg: String?

) : IposenBaseSuccessResponse(eid, msg)
