/*
 * Gson model of one primary payment provider with its id, icon strings and selected flag.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PrimaryOption(
    @SerializedName("providerId")
    val providerId: String,
    @SerializedName("icons")
    val icons: ArrayList<String>,
    @SerializedName("selected")
    val selected: Boolean
)
