/*
 * Gson-mapped slot entry with its name and an optional, untyped parameter map.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class AdheseSlotsItem(
    @SerializedName("slotname") val slotName: String,
    @SerializedName("parameters") val parameters: HashMap<*, *>?
)
