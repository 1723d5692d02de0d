/*
 * Builds image URLs by putting a fixed set of transformation parameters between a shared upload
 * base and the image path, with ImageType choosing the set. Guid-based URLs get an "id/" prefix
 * when the feature flag is on. Magnolia paths are used as given. The Expanded size is read at call
 * time from the pager view of the current activity.
 */
package dk.telvetro.bilkatogo.util

import androidx.constraintlayout.widget.ConstraintLayout
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import kotlin.math.roundToInt

private const val ID_ENDPOINT = "useIdInCloudinary"
private const val endPointThumbnailSize = "e_trim/c_pad,e_sharpen:80,f_auto,q_auto,w_160,h_160"
private const val endPointNormalSize = "e_trim/c_pad,e_sharpen:80,f_auto,q_auto,w_384,h_384"
private const val endPointNoSize = "e_trim/c_pad,e_sharpen:80,f_auto,q_auto"
private const val endPointExpandedSizeBase = "e_trim/c_pad,e_sharpen:80,f_auto,q_auto,"
private const val endPointSizeParametersExternalContentProvidersCase =
    "dpr_1,c_fit,q_auto,f_auto,e_sharpen:80/external_content_providers/magnolia/next"
private const val alcoholBannerImageUrl = "https://digitalassets.sallinggroup.com/image/upload/v1742383702/Digital/Frontends/BilkaToGo/age_verification.jpg"
/**
 * Always uses the Normal size. A null guid returns the literal text "url", while
 * getImageUrlForType returns "".
 */
fun getImageUrlFromGuid(guid: String?): String =
    guid?.let {
        // The flag is checked on every call, so its current value decides the path format.
        val url = if (isFeatureEnabled(ID_ENDPOINT)) "id/"+guid else guid
        "https://digitalassets.sallinggroup.com/image/upload/$endPointNormalSize/$url"
    } ?: "url"

fun getAlcoholBannerImage(): String = alcoholBannerImageUrl

fun getImageUrlForType(guid: String?, type: ImageType): String =
    guid?.let {
        val url = if (isFeatureEnabled(ID_ENDPOINT)) "id/"+guid else guid
        when(type) {
            ImageType.Thumbnail -> "https://digitalassets.sallinggroup.com/image/upload/$endPointThumbnailSize/$url"
            ImageType.Normal -> "https://digitalassets.sallinggroup.com/image/upload/$endPointNormalSize/$url"
            // The width and height part comes from the current activity's pager each time this
            // runs.
            ImageType.Expanded -> "https://digitalassets.sallinggroup.com/image/upload/$endPointExpandedSizeBase${getEndPointSizeParametersExpandedCase()}/${url}"
            ImageType.NoSize -> "https://digitalassets.sallinggroup.com/image/upload/$endPointNoSize/$url"
        }
    } ?: ""

fun String.getImageUrlForMagnolia(type: ImageType): String {
    return when(type) {
        // The receiver string is appended without the flag prefix, and the size is given only as a
        // height.
        ImageType.Thumbnail -> "https://digitalassets.sallinggroup.com/image/upload/h_160,$endPointSizeParametersExternalContentProvidersCase/$this"
        ImageType.Normal -> "https://digitalassets.sallinggroup.com/image/upload/h_384,$endPointSizeParametersExternalContentProvidersCase/$this"
        ImageType.Expanded -> "https://digitalassets.sallinggroup.com/image/upload/${getEndPointSizeParametersExpandedCase()},$endPointSizeParametersExternalContentProvidersCase/$this"
        ImageType.NoSize -> "https://digitalassets.sallinggroup.com/image/upload/$endPointSizeParametersExternalContentProvidersCase/$this"
    }
}

// Sizes the expanded image to the aspect ratio of the image pager, at a fixed height
private fun getEndPointSizeParametersExpandedCase(): String {
    // A missing current activity or a missing pager view leaves both sizes null.
    val pagerImgParent = B2GApplication.instance.currentActivity?.findViewById<ConstraintLayout>(R.id.pagerImgParent)
    val width = pagerImgParent?.width?.toDouble()
    val height = pagerImgParent?.height?.toDouble()

    // With no measured size, only the height is requested.
    return if (height == null || height.isNaN() || width == null || width.isNaN()) {
        "h_1660"
    } else {
        // The result is width divided by height. A 1080 by 1440 pager gives 0.75, and 1660 × 0.75
        // + 50 = 1295, so the parameters are "w_1295,h_1660". An unmeasured 0 by 0 pager gives NaN
        // and falls back to the height alone.
        val scale = (width * 100 / height) / 100
        if (scale.isNaN()) "h_1660" else "w_${(1660 * scale).roundToInt() + 50},h_1660"
    }
}
