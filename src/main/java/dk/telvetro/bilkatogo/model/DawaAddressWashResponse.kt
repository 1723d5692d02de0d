/*
 * Gson maps a wash response to its category text and its list of result items.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class DawaAddressWashResponse(@SerializedName("kategori")val category: String,
                                   @SerializedName("resultater")val results: ArrayList<DawaAddressWashItem>)
