/*
 * The JSON key for structure is capitalised as Structure, while version, path, msg and tid, which
 * is read into trackingID, may all be null.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class IposenStructureResponse(
    @SerializedName("Structure") val structure: Structure,
    @SerializedName("uid") val uid: Int,
    @SerializedName("version") val version: String?,
    @SerializedName("path") val path: String?,
    @SerializedName("eid") override val eid: Int,
    @SerializedName("msg") override val msg: String?,
    @SerializedName("tid") val trackingID: String?
) : IposenBaseSuccessResponse(eid, msg)
