/*
 * Describes one product information entry that Gson reads from JSON: a type code, a title, a value
 * and a second value that may be null.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductInfoItem(
    @field:SerializedName("type")
    val type: String,
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("value")
    val value: String,
    @field:SerializedName("value2")
    val value2: String?

) : Parcelable {

    /**
     * The type codes are strings, so they match the string type field rather than a number.
     */
    companion object {
        const val TYPE_SINGLE = "1"
        const val TYPE_MULTI = "2"
        const val TYPE_3 = "3"
        const val TYPE_4 = "4"
    }
}
