/*
 * Holds an order's recipient name, location and home-delivery flag, filled by Gson from snake_case
 * JSON keys and Parcelable for passing in Android bundles.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderDeliveryAddress(
    @SerializedName("recipient_name")
    val recipientName: String,
    @SerializedName("location")
    val location: String,
    @SerializedName("home_delivery")
    val homeDelivery: Boolean
) : Parcelable
