/*
 * Holds one product record as Gson reads it from JSON, each property bound by @SerializedName to
 * its key, which lets Kotlin names differ from the JSON spelling, as with netcontent to netContent
 * and nonsearchable to nonSearchable. The class only stores values, and being a data class it gets
 * value-based equals, hashCode, toString and copy. Store-related data is keyed by String in
 * storeData, while isInOffer, isInAssortmentIn and inStockStore are plain lists of Int.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

/**
 * When built through this constructor, infos and properties default to null and cpOffer,
 * cpOfferPrice, cpOfferAmount and cpOfferId default to false or 0, while every other parameter
 * must be passed. imageGUIDs is declared with Int keys, so Gson must turn each JSON object key
 * into an Int, and a key like "2" becomes 2.
 */
data class AlgoliaProduct(
    @SerializedName("objectID")
    val objectID: String,
    @SerializedName("imageGUIDs")
    val imageGUIDs: Map<Int, String>,
    @SerializedName("name")
    val name: String,
    @SerializedName("units")
    val units: String,
    @SerializedName("unitsOfMeasure")
    val unitsOfMeasure: String,
    @SerializedName("netcontent")
    val netContent: String,
    @SerializedName("storeData")
    val storeData: Map<String, AlgoliaStoreData>,
    @SerializedName("infos")
    val infos: ArrayList<AlgoliaProductInfo>? = null,
    @SerializedName("properties")
    val properties: ArrayList<String>? = null,
    @SerializedName("ageCode")
    val ageCode: Int,
    @SerializedName("productType")
    val productType: String,
    @SerializedName("categories")
    val categories: Map<String, ArrayList<String>>,
    @SerializedName("consumerFacingHierarchy")
    val consumerFacingHierarchy: Map<String, ArrayList<String>>,
    @SerializedName("isInOffer")
    val isInOffer: ArrayList<Int>,
    @SerializedName("isInAssortmentIn")
    val isInAssortmentIn: ArrayList<Int>,
    @SerializedName("inStockStore")
    val inStockStore: ArrayList<Int>,
    @SerializedName("brand")
    val brand: String,
    @SerializedName("countryOfOrigin")
    val countryOfOrigin: ArrayList<String>,
    @SerializedName("subBrand")
    val subBrand: String,
    @SerializedName("isInCurrentLeaflet")
    val isInCurrentLeaflet: Boolean,
    @SerializedName("pant")
    val pant: Boolean,
    @SerializedName("blockedByHoliday")
    val blockedByHoliday: Boolean,
    @SerializedName("cpOffer")
    val cpOffer: Boolean = false,
    @SerializedName("cpOfferPrice")
    val cpOfferPrice: Long = 0,
    @SerializedName("cpOfferAmount")
    val cpOfferAmount: Int = 0,
    @SerializedName("cpOfferFromDate")
    val cpOfferFromDate: String,
    @SerializedName("cpOfferToDate")
    val cpOfferToDate: String,
    @SerializedName("cpOfferId")
    val cpOfferId: Long = 0,
    @SerializedName("attributes")
    val attributes: ArrayList<AlgoliaAttributeItem>,
    @SerializedName("awards")
    val awards: ArrayList<AlgoliaAwardModel>?,
    @SerializedName("safetyIcons")
    val safetyIcons: ArrayList<AlgoliaAttributeItem>?,
    @SerializedName("safetyTexts")
    val safetyTexts: ArrayList<AlgoliaSafetyTextModel>?,
    @SerializedName("energyInfo")
    val energyInfo: AlgoliaEnergyInfo?,
    @SerializedName("article")
    val article: String,
    @SerializedName("blockbit")
    val blockbit: Int,
    @SerializedName("nonsearchable")
    val nonSearchable: Boolean,

    )
