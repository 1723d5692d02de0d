/*
 * Holds a user profile read by Gson, with name, address, phone numbers, email and an admin flag,
 * and builds display strings from it.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class Profile (
    @SerializedName("uid")
    val uid: String,
    @SerializedName("firstName")
    val name: String,
    @SerializedName("lastName")
    val surname: String,
    @SerializedName("address1")
    val addressLine1: String?,
    @SerializedName("address2")
    val addressLine2: String?,
    @SerializedName("zipcode")
    val zipCode: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("cellphone")
    val cellPhone: String?,
    @SerializedName("workphone")
    val workPhone: String?,
    @SerializedName("email")
    val email: String,
    @SerializedName("admin")
    val admin: Int
) {
    /**
     * Gives two uppercased letters when both names are non-blank, so anna berg gives AB. With only
     * a first name, its first letter is returned without uppercasing.
     */
    fun getNameInitials(): String {
        return if (name.isNotBlank() && surname.isNotBlank()) {
            name[0].toString().uppercase() + surname[0].toString().uppercase()
        } else if (name.isNotBlank()) {
            name[0].toString()
        } else {
            ""
        }
    }

    fun phone(): String {
        // Prefers the cell number, then the landline, then the work number, and returns an empty
        // string when all three are null.
        return cellPhone ?: phone ?: workPhone ?: ""
    }

    fun fullName(): String {
        return when {
            name.isNotBlank() && surname.isNotBlank() -> "$name $surname"
            name.isNotBlank() -> name
            else -> ""
        }
    }
}
