package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

/**
 * The data returned by the DAWA autocomplete API for zipcodes.
 */
data class DawaAutoCompleteZipcode(@SerializedName("tekst") val text: String,
                                   @SerializedName("postnummer")val data: DawaZipcode?)
