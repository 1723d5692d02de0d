package dk.telvetro.bilkatogo.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * AlgoliaAwardModel class that models an award item
 */
@Parcelize
data class AlgoliaAwardModel(
    @SerializedName("short")
    val shortName: String,
    @SerializedName("long")
    val longName: String,
    @SerializedName("txtcolor")
    val textColor: String,
    @SerializedName("backgroundcolor")
    val backgroundColor: String
) : Parcelable
