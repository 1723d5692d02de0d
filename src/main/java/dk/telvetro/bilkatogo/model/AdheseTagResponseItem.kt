package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

/**
 * Class that models the data we receive from Adhese Tag API
 */
data class AdheseTagResponseItem(
    @SerializedName("clickTracker")
    val clickTracker: String,
    @SerializedName("productIds")
    val productIds: ArrayList<String>,
    @SerializedName("banner_url")
    val bannerUrl: String,
    @SerializedName("banner_image_mobile")
    val bannerImageUrl: String,
    @SerializedName("frontpage_url")
    val frontpageUrl: String,
    @SerializedName("frontpage_image_mobile")
    val imageUrl: String,
    @SerializedName("events")
    val events: AdheseTagEventsResponseItem
)
