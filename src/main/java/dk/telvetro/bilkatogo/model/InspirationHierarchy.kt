package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

/**
 * Gson target for a CMS page hierarchy: the page itself and its child pages, each of the same
 * shape. Every field is nullable; image and mobileImage stay untyped.
 */
data class InspirationHierarchy(
    @SerializedName("name")
    val name: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("path")
    val path: String?,
    @SerializedName("image")
    val image: Any?,
    @SerializedName("mobileImage")
    val mobileImage: Any?,
    @SerializedName("children")
    val children: ArrayList<InspirationHierarchy>?,
)
