/*
 * Cart discount entry read from JSON by Gson. It is Parcelable through the Parcelize plugin, so it
 * can be placed in Android bundles or intents.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DiscountItem(
    @SerializedName(value = "type") val type: String,
    @SerializedName(value = "title") val title: String,
    @SerializedName(value = "amount") val amount: Long,
    @SerializedName(value = "family") val family: Long,
    @SerializedName(value = "cpOfferId") val cpOfferId: Long
) : CartItem, Parcelable
