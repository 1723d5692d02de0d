/*
 * Gson model of a provider's secondary option: its icon list, chosen flag, a Long balance, and an
 * error that is null when absent.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SecondaryOption(
    @SerializedName("providerId")
    val providerId: String,
    @SerializedName("icons")
    val icons: ArrayList<String>,
    @SerializedName("chosen")
    val chosen: Boolean,
    @SerializedName("balance")
    val balance: Long,
    @SerializedName("error")
    val error: ErrorOptionsResponse?
)
