package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

/**
 * Request body that carries only the user's email.
 */
data class UserEmail(
    @SerializedName("email")
    val email: String
)
