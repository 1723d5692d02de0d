package dk.telvetro.bilkatogo.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Information the cart carries for the user (shown in the generic inform sheet): a title, a message
 * and the text of the sheet's button.
 */
@Parcelize
data class InfoObject(
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("button_text")
    val buttonText: String?
) : Parcelable
