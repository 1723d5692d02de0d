/*
 * Gson model that maps the JSON keys txt, subtxt, method, type and active onto clearer property
 * names, with active as a Boolean.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class PaymentMethodModel(
    @SerializedName("txt") val text: String,
    @SerializedName("method") val method: String,
    @SerializedName("subtxt") val subText: String,
    @SerializedName("type") val type: String,
    @SerializedName("active") val active: Boolean
)
