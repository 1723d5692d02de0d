/*
 * A phone and email pair read from the Phone and Email keys and passed around as a Parcelable.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactDetails (
    @SerializedName("Phone")
    val phone: String,
    @SerializedName("Email")
    val email: String
): Parcelable
