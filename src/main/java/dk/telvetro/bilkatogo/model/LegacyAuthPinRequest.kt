/*
 * Gson request body pairing an email with a numeric PIN.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class LegacyAuthPinRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("pin")
    val pin: Int
)
