/*
 * Returns consumer-facing hierarchy items together with uid, eid, msg and an optional path; eid
 * and msg override the transient base fields, so Gson fills these subclass fields.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class IposenConsumerFacingHierarchyResponse(
        @SerializedName("items")
        val items: ArrayList<ConsumerFacingHierarchyItem>,
        @SerializedName("uid")
        val uid: Int,
        @SerializedName("eid") override val eid: Int,
        @SerializedName("msg") override val msg: String?,
        @SerializedName("path")
        val path: String?
) : IposenBaseSuccessResponse(eid, msg)
