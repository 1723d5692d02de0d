/*
 * Request body that Gson writes as one JSON object holding a slots array.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class AdheseAPIRequestModel(
    @field:SerializedName("slots")
    val slots: ArrayList<AdheseSlotsItem>
)
