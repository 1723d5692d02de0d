package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

/**
 * Used for mapping an address returned by a dawa request
 */
data class DawaAddress(@SerializedName("id") val id : String,
                       @SerializedName("vejnavn")val roadName : String,
                       @SerializedName("husnr")val houseNumber: String,
                        @SerializedName("postnr") val postNumber: String,
                        @SerializedName("postnrnavn") val postNumberName: String,
                       @SerializedName("etage")val floor: String?,
                        @SerializedName("d\u00f8r")val door: String?)
