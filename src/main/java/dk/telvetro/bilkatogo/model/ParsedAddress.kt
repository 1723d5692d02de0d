/*
 * Holds an address split into street, house number, floor, door, postal code and city, which Gson
 * fills from Danish JSON keys.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class ParsedAddress(
    @SerializedName("vejnavn") val streetName: String,
    @SerializedName("husnr") val houseNumber: String,
    @SerializedName("etage") val floor: String,
    @SerializedName("dør") val door: String,
    @SerializedName("postnr") val postNumber: String,
    @SerializedName("postnrnavn") val city: String
)
