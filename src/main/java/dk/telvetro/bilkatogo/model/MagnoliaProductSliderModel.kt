/*
 * Holds one product slider's configuration as Gson reads it from JSON, with each @SerializedName
 * key mapped onto a shorter property name, such as algoliaQueryString onto query and MLAILimit
 * onto limit. Every property is nullable, so JSON that lacks a key still parses and leaves that
 * value null.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

/**
 * The brand, category, property, product type, multi-promo, curated SKU and both override entries
 * stay untyped string-keyed maps, so their nested JSON has no fixed structure here.
 */
data class MagnoliaProductSliderModel(
        @SerializedName("field")
        val field: String?,
        @SerializedName("algoliaQueryString")
        val query: String?,
        @SerializedName("algoliaQueryIsInLeaflet")
        val isInLeaflet: Boolean?,
        @SerializedName("algoliaQueryIsOnOffer")
        val isInOffer: Boolean?,
        @SerializedName("algoliaQueryIsOnCpOffer")
        val isInCpOffer: Boolean?,
        @SerializedName("algoliaQueryBrand")
        val brandNode: HashMap<String, Any>?,
        @SerializedName("algoliaQueryCategory")
        val categoryNode: HashMap<String, Any>?,
        @SerializedName("algoliaQueryProperty")
        val propertyNode: HashMap<String, Any>?,
        @SerializedName("algoliaQueryProductType")
        val productTypeNode: HashMap<String, Any>?,
        @SerializedName("algoliaQueryMultiPromo")
        val multiPromoNode: HashMap<String, Any>?,
        @SerializedName("MLAILimit")
        val limit: Int?,
        @SerializedName("MLAIHeader")
        val mlHeader: String?,
        @SerializedName("MLAILogic")
        val mlLogic: String?,
        @SerializedName("MLAIDays")
        val mlDays: String?,
        @SerializedName("curatedSkuList")
        val curatedSkuListModel: HashMap<String, Any>?,
        @SerializedName("MLAIOverrideProducts")
        val mlOverrideProductIds: HashMap<String, Any>?,
        @SerializedName("algoliaQueryOverrideProducts")
        val algoliaOverrideProductIds: HashMap<String, Any>?
)
