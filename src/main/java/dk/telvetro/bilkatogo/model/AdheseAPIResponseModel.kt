/*
 * Gson maps each JSON key in @SerializedName onto a String field; @Keep stops code shrinking from
 * renaming or removing the class, so the mapping keeps working.
 */
package dk.telvetro.bilkatogo.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdheseAPIResponseModel(

    @SerializedName("adType")
    val adType: String,

    @SerializedName("tag")
    val tag: String,

    @SerializedName("clickTag")
    val clickTag: String,

    @SerializedName("swfSrc2nd")
    val swfSrc2nd: String,

    @SerializedName("trackedImpressionCounter")
    val trackedImpressionCounter: String,

    @SerializedName("viewableImpressionCounter")
    val viewableImpressionCounter: String,
)
