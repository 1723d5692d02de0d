/*
 * A company record that Gson reads by the serialized field names and that can pass between Android
 * components as a Parcelable.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class CompanyModel(
    @SerializedName("bpid")
    val bpid: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("cvr")
    val cvr: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("zip")
    val zip: Int,
    @SerializedName("city")
    val city: String,
    @SerializedName("state")
    val state: String
): Parcelable {

    /**
     * Builds initials from the first two words of the name split on single spaces. For example,
     * "acme trading" gives "AT" and "acme" gives "a", because a single initial is not uppercased.
     * With "Acme  Co", the double space makes the second word empty, so the result is "A". Any
     * exception yields "".
     */
    fun getOrganisationInitials(): String {
        val nameList = name.split(" ")

        return try {
            if (nameList.size >= 2 &&
                nameList[0].isNotBlank() &&
                nameList[1].isNotBlank()
            ) {
                "${
                    nameList[0][0].toString().uppercase(
                        Locale.ROOT
                    )
                }${nameList[1][0].toString().uppercase(Locale.ROOT)}"
            } else if (nameList.isNotEmpty() && nameList[0].isNotBlank()) {
                nameList[0][0].toString()
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }
    }
}
