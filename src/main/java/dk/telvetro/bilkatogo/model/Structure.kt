/*
 * Holds the app configuration that Gson fills from the JSON keys given in each SerializedName. The
 * class is Parcelable, so it can be passed between Android components. Contact details, external
 * links and feature flags are kept in maps keyed by string.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Structure(
    @SerializedName("Algolia")
    val algoliaData: AlgoliaData,
    @SerializedName("MetaData")
    val metaData: MetaData,
    @SerializedName("JWT_TTL")
    val jwtTtl: Int,
    @SerializedName("CompanyDetails")
    val companyDetails: HashMap<String, ContactDetails>,
    @SerializedName("ExternalLinks")
    var externalLinks: HashMap<String, LinkItem>,
    @SerializedName("Feature")
    var features: HashMap<String, Boolean>?,
    @SerializedName("ProductAreas")
    var productAreas: ProductAreas,
    @SerializedName("ProductImagePath")
    var productImagePath: String,
    @SerializedName("LowestFee")
    val deliveryFee: Long,
    @SerializedName("eid")
    val eid: Int
) : Parcelable {

    /**
     * Looks up the "Contact" entry in companyDetails and returns an empty string, not null, when
     * that entry or its phone is missing.
     */
    fun getCustomerServicePhone() = companyDetails["Contact"]?.phone.orEmpty()

    companion object {
        const val USE_ID_IN_CLOUDINARY = "useIdInCloudinary"
        const val OMNICHANNEL = "omnichannel"
    }
}
