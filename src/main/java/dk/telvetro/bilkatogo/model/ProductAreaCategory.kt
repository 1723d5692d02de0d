/*
 * Holds one category's name and order value, filled by Gson from the JSON keys Name and Order.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductAreaCategory(
    @field:SerializedName("Name")
    val name: String,
    @field:SerializedName("Order")
    val order: Int
): Parcelable
