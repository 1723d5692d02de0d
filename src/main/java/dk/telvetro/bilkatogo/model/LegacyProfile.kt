/*
 * Gson-mapped profile where each SerializedName ties a JSON key such as firstName, address1 or
 * phonenumberCell to a differently named Kotlin property.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

/**
 * Name, surname and zip code are declared non-null, while address, city, phone and email fields
 * allow null.
 */
data class LegacyProfile(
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
    val city: String?,
    @SerializedName("phonenumberPrivate")
    val phone: String?,
    @SerializedName("phonenumberCell")
    val cellPhone: String?,
    @SerializedName("phonenumberWork")
    val workPhone: String?,
    @SerializedName("email")
    val email: String?
)
