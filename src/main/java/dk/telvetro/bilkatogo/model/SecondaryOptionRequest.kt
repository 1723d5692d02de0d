/*
 * Gson request body carrying a provider id, a number, a security code and the chosen flag.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class SecondaryOptionRequest(
    @SerializedName("providerId")
    val providerId: String,
    @SerializedName("number")
    val number: String,
    @SerializedName("securityCode")
    val securityCode: String,
    @SerializedName("chosen")
    val chosen: Boolean
)
