/*
 * Parcelable Gson model carrying a holiday notification string; @Parcelize generates the parcel
 * code.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MetaData(
        @SerializedName("HolidayNotification")
        val holidayNotification: String
) : Parcelable
