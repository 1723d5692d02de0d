/*
 * One payment line of an order: a provider id and its amount as a Double, filled by Gson and
 * Parcelable.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderPaymentItem(
    @SerializedName("providerId")
    val providerId: String,
    @SerializedName("amount")
    val amount: Double
) : Parcelable
