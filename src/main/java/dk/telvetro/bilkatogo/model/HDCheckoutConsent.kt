/*
 * Gson model of a checkout consent with an id, text, a required flag and an integer value.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class HDCheckoutConsent(
    @SerializedName("id")
    val id: String,
    @SerializedName("required")
    val required: Boolean,
    @SerializedName("value")
    val value: Int,
    @SerializedName("text")
    val text: String
)
