/*
 * Gson-mapped content card read from JSON, with every field nullable and image, mobileImage and
 * page left as untyped Any values.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class ContentCardModel(
    @SerializedName("@path")
    val path: String?,
    @SerializedName("header")
    val title: String?,
    @SerializedName("subtext")
    val subtitle: String?,
    @SerializedName("image")
    val image: Any?,
    @SerializedName("mobileImage")
    val mobileImage: Any?,
    @SerializedName("linkType")
    val linkType: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("page")
    val page: Any?,
)
