/*
 * Holds one product record as parsed by Gson, with each property bound to a JSON key through
 * SerializedName, so a property can be renamed without changing the wire format. Prices and offer
 * fields are whole numbers. productType stays untyped because its JSON shape varies, and
 * getProductType turns it into text.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

/**
 * The JvmName on getProductType is needed because the productType property already generates a JVM
 * getter with that same name and signature.
 */
data class BackendProduct(
    @SerializedName(value = "objectID")
    val id: String,
    @SerializedName(value = "name")
    val name: String,
    @SerializedName(value = "article")
    val article: String,
    @SerializedName(value = "multipromo")
    val multiPromo: Long?,
    @SerializedName(value = "price")
    val price: Long,
    @SerializedName(value = "brand")
    val brand: String,
    @SerializedName(value = "countryOfOrigin")
    val countryOfOrigin: ArrayList<String>?,
    @SerializedName(value = "subBrand")
    val subBrand: String? = null,
    @SerializedName(value = "units")
    val units: String,
    @SerializedName(value = "unitsOfMeasure")
    val uom: String,
    @SerializedName(value = "unitsOfMeasurePrice")
    val uomPrice: Long,
    @SerializedName(value = "unitsOfMeasurePriceUnit")
    val uomPriceUnit: String,
    @SerializedName(value = "imageGUIDs")
    val imageGUIDs: Map<String, String>,
    @SerializedName(value = "msg")
    val msg: String,
    @SerializedName(value = "productType")
    val productType: Any?,
    @SerializedName(value = "categories")
    val categories: Map<String, Any>,
    @SerializedName(value = "blockedByHoliday")
    val blockedByHoliday: Boolean?,
    @SerializedName(value = "cpOfferId")
    val cpOfferId: Long,
    @SerializedName(value = "cpOfferAmount")
    val cpOfferAmount: Int,
    @SerializedName(value = "cpOfferPrice")
    val cpOfferPrice: Long?,
    @SerializedName(value = "cpOfferMsg")
    val cpOfferMessage: String?,
    @SerializedName(value = "offerMax")
    val offerMax: Int,
    @SerializedName(value = "offerMaxDescription")
    val offerMaxDescription: String
) {
    // The product type arrives either as a plain string or as an object holding a "singular" form.
    @JvmName("productTypeText")
    fun getProductType(): String {
        // Branches are tried in order: a string passes through unchanged, while null or any other
        // shape yields an empty string instead of failing.
        return when {
            productType is String -> {
                productType
            }
            // Gson builds JSON objects read into Any as LinkedTreeMap, and the singular value is
            // cast to String, so a non-string value there throws ClassCastException.
            productType is LinkedTreeMap<*, *> && (productType as Map<*, *>).containsKey("singular") -> {
                (productType as Map<*, *>)["singular"] as String
            }
            else -> {
                ""
            }
        }
    }
}
