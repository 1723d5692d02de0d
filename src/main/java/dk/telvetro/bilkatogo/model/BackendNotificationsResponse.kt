/*
 * Wraps a list of notifications together with their types, a version and a path, read by Gson
 * through the SerializedName keys.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; an instance
 * built without arguments has empty lists, null version, path and msg, and eid 200.
 */
data class BackendNotificationsResponse (@SerializedName("types") var types: ArrayList<String> = ArrayList(),
                                         @SerializedName("notifications") var notifications: ArrayList<BackendNotificationModel> = ArrayList(),
                                         @SerializedName("version") val version: String? = null,
                                         @SerializedName("path") val path: String? = null,
                                         @SerializedName("eid") override val eid: Int = 200,
                                         @SerializedName("msg") override val msg: String? = null) : IposenBaseSuccessResponse(eid, msg)
