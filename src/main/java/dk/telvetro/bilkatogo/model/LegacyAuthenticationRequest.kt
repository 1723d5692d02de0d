package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

/**
 * Request body of the legacy login with email and password.
 */
data class LegacyAuthenticationRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String
)
