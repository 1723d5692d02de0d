/*
 * Maps one notification from JSON: its id, type, text, a duration number, a show-once flag and a
 * close label, which is the only nullable field.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class BackendNotificationModel(
        @SerializedName("id") val id: String,
        @SerializedName("type") val type: String,
        @SerializedName("text") val text: String,
        @SerializedName("duration") val duration: Int,
        @SerializedName("showOnlyOneTime") val showOnlyOneTime: Boolean,
        @SerializedName("closeLabel") val closeLabel: String?
)
