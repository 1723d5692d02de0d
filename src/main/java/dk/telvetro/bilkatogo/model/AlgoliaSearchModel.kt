/*
 * Holds the mutable state of one Algolia query, reused across pages and resets. Callers shape the
 * filters through addFilter and the remove helpers, and reset paging with clearSearchResult or
 * resetSearchModel before a new list. They record the user's property choices with
 * toggleProductProperty and fill the analytics tags with analytics before the query is built.
 * Every constructor property is parcelled, so the whole state, filters and tags included, survives
 * parcelling; the three fixed tags are computed getters and are not parcelled.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcelable
import dk.telvetro.bilkatogo.util.getPickUpStoreId
import dk.telvetro.bilkatogo.util.getUserToken
import kotlinx.parcelize.Parcelize

/**
 * One Algolia query: the index, the search text, the filters and the paging, plus the analytics
 * tags sent with it. The fields are read by getEncodedQuery and its siblings in AlgoliaUtils.
 *
 * page is the last page loaded (zero based), so a new query starts at -1 and asks for page + 1.
 * A new model is limited to products in the pickup store's assortment and to searchable products;
 * removeIsInAssortmentInFilter and removeNonSearchableFilter lift those limits.
 *
 * A plain class rather than a data class: callers find a model in their lists by identity.
 */
@Parcelize
class AlgoliaSearchModel(
    var search: String = "",
    var searchIndex: String = relevansIndex,
    var hitsPerPage: Int = 72,
    var page: Int = -1,
    var totalPages: Int = 0,
    var queryId: String? = null,
    var facet: String = "attributes.attributeName",
    var filters: ArrayList<String> = arrayListOf(
        "isInAssortmentIn:${getPickUpStoreId()}",
        NON_SEARCHABLE_FILTER
    ),
    var facetFilters: ArrayList<String> = arrayListOf(),
    var objectIDs: String = "",
    var sliderObjectIDs: String = "",
    var objectIDCountLimit: Int = 100,
    var days: String = "1",
    var displayOrder: ArrayList<String> = arrayListOf(),
    var attrToRetrieve: List<String> = DEFAULT_ATTRIBUTES,
    var properties: ArrayList<ProductProperty> = arrayListOf(),
    var selectedProperties: ArrayList<String> = arrayListOf(),
    var enablePersonalization: Boolean? = null,
    var isPersonalizedSearch: Boolean = false,
    var sortByCategory: Boolean? = null,
    var sourceType: AlgoliaTypeName? = null,
    var sliderName: String = "",
    var sliderNameSuffix: String = "",
    var tagPage: String = "",
    var tagType: String = "",
    var tagUser: String = "",
    var tagSliderName: String = "",
    var tagListName: String = ""
) : Parcelable {

    /**
     * Constant getters rather than stored properties, so they are not parcelled and cannot be
     * changed.
     */
    val tagPlatform: String get() = "platform:android"
    val tagFormat: String get() = "format:app"
    val tagApplication: String get() = "application:shop"

    /**
     * Adds one filter; a null or empty filter, or one the model already has, is skipped.
     */
    fun addFilter(filter: String?) {
        // contains compares whole strings, so a filter that differs only in spacing, such as "a:1"
        // against "a: 1", is added as a second entry.
        if (!filter.isNullOrEmpty() && !filters.contains(filter)) {
            filters.add(filter)
        }
    }

    fun clearFilters() {
        // Also drops the default assortment and searchable limits; callers that want them back
        // must add them again.
        filters.clear()
    }

    fun removeInStockStoreFilter() {
        // Matches by prefix, so every inStockStore filter goes, whatever store id or spacing it
        // carries.
        filters.removeAll { it.startsWith("inStockStore") }
    }

    fun removeIsInAssortmentInFilter() {
        // The default isInAssortmentIn filter carries the store id read when the model was built;
        // resetSearchModel refreshes only the stock filter, so this one keeps that id until it is
        // removed.
        filters.removeAll { it.startsWith("isInAssortmentIn") }
    }

    fun removeNonSearchableFilter() {
        // Prefix match on the lower-case name that NON_SEARCHABLE_FILTER starts with.
        filters.removeAll { it.startsWith("nonsearchable") }
    }

    /**
     * Forgets the result of the last query, so the next one starts again at the first page.
     */
    fun clearSearchResult() {
        page = -1
        totalPages = 0
        queryId = null
    }

    /**
     * Prepares the model for a new list. With clearProperties the filter properties and their
     * selection are dropped; with addInStockStoreFilter the list is limited to products in stock
     * at the pickup store (models that come with their own store filter pass false).
     */
    fun resetSearchModel(clearProperties: Boolean, addInStockStoreFilter: Boolean = true) {
        // Clears paging first, so the next query asks for page 0.
        clearSearchResult()
        if (clearProperties) {
            // Both lists are cleared together, so no selection outlives the properties it came
            // from.
            properties.clear()
            selectedProperties.clear()
        }
        if (addInStockStoreFilter) {
            // Removing before adding keeps a single stock filter. For example, after a store
            // change from 5 to 7 the list holds only "inStockStore: 7", whereas addFilter alone
            // would keep both.
            removeInStockStoreFilter()
            addFilter("inStockStore: ${getPickUpStoreId()}")
        }
    }

    /**
     * Follows a filter property that the user has just selected or deselected.
     */
    fun toggleProductProperty(property: ProductProperty) {
        if (property.isPropertySelected) {
            // The check keeps a name from being listed twice when the same selection is reported
            // again.
            if (!selectedProperties.contains(property.propertyName)) {
                selectedProperties.add(property.propertyName)
            }
        } else {
            // remove drops the first match and does nothing if the name was never selected.
            selectedProperties.remove(property.propertyName)
        }
    }

    /**
     * Sets the analytics tags of the query: the page, the type, and the slider or list name (with
     * an optional suffix, joined by an underscore). The name and suffix are kept in sliderName and
     * sliderNameSuffix.
     */
    fun analytics(
        page: AlgoliaPage,
        type: AlgoliaType? = null,
        name: String = "",
        nameSuffix: String = ""
    ) {
        sliderName = name
        sliderNameSuffix = nameSuffix
        tagPage = "page:${page.value}"
        tagType = type?.let { "type:${it.value}" } ?: ""
        // Read at call time, so after a login the old user tag stays until analytics runs again.
        tagUser = if (getUserToken() == null) "user:anonymous" else "user:known"
        // Example: name "offers" with suffix "2" gives "offers_2"; an empty suffix gives "offers".
        val fullName = if (nameSuffix.isEmpty()) name else "${name}_$nameSuffix"
        // Only one of the two name tags is set, chosen by type, and a null type or an empty name
        // leaves both empty. For example, type Slider gives tagSliderName "slider:offers_2" and
        // tagListName "".
        tagSliderName = if (type == AlgoliaType.Slider && fullName.isNotEmpty()) "slider:$fullName" else ""
        tagListName = if (type == AlgoliaType.List && fullName.isNotEmpty()) "list:$fullName" else ""
    }

    enum class AlgoliaPage(val value: String) {
        Frontpage("frontpage"),
        Category("category"),
        Favorites("favorites"),
        Product("product"),
        Search("search")
    }

    enum class AlgoliaType(val value: String) {
        List("list"),
        Slider("slider")
    }

    /**
     * Where a slider's products come from. The machine-learning sources share their values with
     * MLAIManager.RecommendationType, which getMLAIRecommendationType maps them to.
     */
    enum class AlgoliaTypeName(val value: String) {
        /**
         * The value strings are matched elsewhere, so they must stay as they are;
         * ComplementaryProducts alone uses hyphens.
         */
        MostBought("most_bought"),
        Trending("trending"),
        AlternativeProducts("alternative_products"),
        ComplementaryProducts("complementary-products"),
        MostBoughtAlgolia("most_bought_algolia"),
        MostBoughtCategory("most_bought_category"),
        FavoritesOnSale("favorites_on_sale"),
        Leaflet("leaflet"),
        Brand("brand"),
        BilkaPlus("plus_offer"),
        Multipromo("multipromo"),
        SimilarProducts("similar_products")
    }

    companion object {
        const val relevansIndex = "products"
        const val priceSortIndex = "products_price_asc"
        const val uomPriceSortIndex = "products_uom_price_asc"
        /**
         * Sorting by category queries the relevance index; the model's sortByCategory tells the
         * two apart.
         */
        const val categoryIndex = relevansIndex
        const val suggestionIndex = "products_query_suggestions"
        const val crawlerIndex = "pages"
        const val boughtByIndex = "products_bought_by"

        /**
         * addFilter matches whole strings, so this exact text, space included, is what a duplicate
         * check compares.
         */
        const val NON_SEARCHABLE_FILTER = "nonsearchable: false"

        /**
         * The fields a product tile needs.
         */
        val DEFAULT_ATTRIBUTES = listOf(
            "objectID", "imageGUIDs", "name", "units", "unitsOfMeasure", "netcontent", "storeData",
            "properties", "ageCode", "productType", "categories", "consumerFacingHierarchy",
            "isInOffer", "isInAssortmentIn", "inStockStore", "brand", "subBrand", "countryOfOrigin",
            "isInCurrentLeaflet", "pant", "blockedByHoliday", "cpOffer", "cpOfferPrice",
            "cpOfferAmount", "cpOfferFromDate", "cpOfferToDate", "cpOfferId", "attributes",
            "energyInfo", "article", "blockbit", "nonsearchable"
        )

        /**
         * The product detail page reads every field.
         */
        val PDP_ATTRIBUTES = listOf("*")

        val DEFAULT_ATTRIBUTES_FOR_ID = listOf("productID", "userID")

        val SUGGESTION_ATTRIBUTES = listOf("query")

        val CRAWLER_ATTRIBUTES = listOf("hostname", "path", "depth", "title", "headers")

        /**
         * Orders hits as the object ids in the given list; hits whose id is not in it follow, in
         * their own order. Callable as hits.getSortByObjectIDsFunction(order) or as
         * getSortByObjectIDsFunction(hits, order).
         */
        val getSortByObjectIDsFunction: ArrayList<AlgoliaProduct>.(List<String>) -> ArrayList<AlgoliaProduct> =
            { order ->
                ArrayList(sortedBy { hit ->
                    order.indexOf(hit.objectID).let { if (it == -1) Int.MAX_VALUE else it }
                })
            }
    }
}
