/*
 * Gson maps one wash result entry to its address and its wash result.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class DawaAddressWashItem(@SerializedName("adresse") val address: DawaAddress,
                               @SerializedName("vaskeresultat") val washResult: DawaAddressWashResult)
