/*
 * Gson model pairing a primary string with a map of secondary string keys and values.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class Amount (
    @SerializedName("primary")
    val primary: String,

    @SerializedName("secondary")
    val secondary: HashMap<String, String>
)
