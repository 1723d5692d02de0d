/*
 * Maps a JSON object keyed by Danish address parts (vejnavn, husnr, etage, dør, postnr,
 * postnrnavn) to one Int per part under English names.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class AddressDifference(
    @field:SerializedName("vejnavn")
    val streetName: Int,
    @field:SerializedName("husnr")
    val houseNumber: Int,
    @field:SerializedName("etage")
    val floor: Int,
    @field:SerializedName("dør")
    val door: Int,
    @field:SerializedName("postnr")
    val postNumber: Int,
    @field:SerializedName("postnrnavn")
    val city: Int
)
