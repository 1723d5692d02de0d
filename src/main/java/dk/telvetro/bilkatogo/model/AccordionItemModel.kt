/*
 * Gson fills these fields from the JSON keys "title" and "text". A missing key leaves its field
 * null.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class AccordionItemModel(
    @SerializedName("title")
    val title: String?,

    @SerializedName("text")
    val text: String?
)
