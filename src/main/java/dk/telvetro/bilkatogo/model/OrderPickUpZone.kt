/*
 * Describes the pickup or delivery point of an order, as Gson reads it from JSON and as a
 * Parcelable passed between components.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderPickUpZone(
    @SerializedName("location")
    val location: String,
    @SerializedName("zipCode")
    val zipcode: String?,
    @SerializedName("city")
    val city: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("youtube_id")
    val youtubeId: String?,
    @SerializedName("facility")
    val facility: Int,
    @SerializedName("home_delivery")
    val homeDelivery: Boolean,
    @SerializedName("recipient_name")
    val recipientName: String
) : Parcelable
