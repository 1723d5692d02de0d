package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

/**
 * Used for mapping the result of a dawa zipcode request
 */
data class DawaZipcode(@SerializedName("nr") val zipcode: String,
                       @SerializedName("navn")val city: String)
