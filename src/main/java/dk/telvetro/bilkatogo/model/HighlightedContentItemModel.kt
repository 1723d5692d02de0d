package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

/**
 * Gson target for one highlighted content node; every field is nullable, and image, mobileImage
 * and page stay untyped like in ContentCardModel.
 */
data class HighlightedContentItemModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subTitle")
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
