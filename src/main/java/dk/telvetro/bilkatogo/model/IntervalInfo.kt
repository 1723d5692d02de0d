/*
 * Wraps one message string, read from the JSON key "message".
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class IntervalInfo(
    @SerializedName("message")
    val infoMessage: String
)
