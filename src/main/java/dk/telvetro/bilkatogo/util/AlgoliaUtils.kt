/*
 * Builds Algolia search models for product sliders and turns a model into the URL-encoded
 * parameter string sent with a search request. getProductGroupForSlider wraps the model from
 * getSearchModelForSliderSection in a ProductGroup with a title, adapter, optional banner content
 * and sliderId. Later, getEncodedQuery and its sibling builders read the model's search text,
 * object IDs, filters, facets and tags. Filters pass through convertFiltersToString, and facets
 * through getEncodedFacetFilters, before urlEncode. Several helpers read app-wide state from
 * B2GApplication.instance: the pickup store, the customer's favorites, the algoliaManager ID lists
 * and the stored tid.
 */
package dk.telvetro.bilkatogo.util

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.manager.AlgoliaManager
import dk.telvetro.bilkatogo.manager.AlgoliaManager.ProductDetailSliderSections
import dk.telvetro.bilkatogo.manager.AlgoliaManager.ShoppingPageSliderSections
import dk.telvetro.bilkatogo.model.AlgoliaSearchModel
import dk.telvetro.bilkatogo.model.ComponentType
import dk.telvetro.bilkatogo.model.ContentOnEnvironmentItem
import dk.telvetro.bilkatogo.model.ProductGroup
import dk.telvetro.bilkatogo.model.ProductTile
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import java.net.URLEncoder

/**
 * Returns a fresh model for one slider section. Two base filters are added first, then the
 * section's branch sets the index, attributes, object IDs, extra filters and analytics tags.
 * extras must match the section: an ArrayList of IDs for Alternative and Complementary, a
 * Pair<String, String?> for Promotion and Similar. Other sections ignore it, and a value of the
 * wrong type fails with ClassCastException.
 */
fun getSearchModelForSliderSection(
    section: AlgoliaManager.SliderSections,
    hitsPerPage: Int = 72,
    extras: Any? = null
): AlgoliaSearchModel {
    val searchModel = AlgoliaSearchModel()
    searchModel.hitsPerPage = hitsPerPage
    // Every query starts limited to products in stock at the pickup store; branches that call
    // clearFilters drop this filter again.
    searchModel.addFilter("inStockStore: ${getPickUpStoreId()}")
    // BoughtOften is the only section spared the Kiosk category exclusion, and its branch clears
    // the filters anyway.
    if (section != ShoppingPageSliderSections.BoughtOften) {
        searchModel.addFilter("NOT consumerFacingHierarchy.lvl1:\"Kiosk > Tobak og tilbehør\"")
    }
    when (section) {
        ShoppingPageSliderSections.BoughtOften -> {
            searchModel.searchIndex = AlgoliaSearchModel.relevansIndex
            searchModel.attrToRetrieve = AlgoliaSearchModel.DEFAULT_ATTRIBUTES
            // Clearing removes both base filters, so the result is limited only by the object IDs
            // below.
            searchModel.clearFilters()

            val mostBoughtProductIDs = B2GApplication.instance.algoliaManager.mostBoughtProductIDs
            // For IDs ["1", "2"] the clause becomes objectID:"1" OR objectID:"2". With no IDs a
            // fixed non-empty string is used. An empty objectIDs would be dropped by
            // convertFiltersToString and, with the filters cleared, would leave the query with no
            // filter at all.
            searchModel.objectIDs = if (mostBoughtProductIDs.isEmpty()) {
                "EmptyBoughtBy"
            } else {
                B2GApplication.instance.algoliaManager.mostBoughtProductIDs
                    .joinToString(" OR ") { "objectID:\"$it\"" } // OR condition to get products
            }

            searchModel.analytics(
                AlgoliaSearchModel.AlgoliaPage.Frontpage,
                AlgoliaSearchModel.AlgoliaType.Slider,
                AlgoliaSearchModel.AlgoliaTypeName.MostBought.value
            )
        }
        ShoppingPageSliderSections.TrendingProducts -> {
            searchModel.searchIndex = AlgoliaSearchModel.relevansIndex
            searchModel.attrToRetrieve = AlgoliaSearchModel.DEFAULT_ATTRIBUTES
            searchModel.clearFilters()

            // Same pattern as BoughtOften, fed from the trending ID list instead.
            val trendingProductIDs = B2GApplication.instance.algoliaManager.trendingProductIDs
            searchModel.objectIDs = if (trendingProductIDs.isEmpty()) {
                "EmptyTrending"
            } else {
                B2GApplication.instance.algoliaManager.trendingProductIDs
                    .joinToString(" OR ") { "objectID:\"$it\"" } // OR condition to get products
            }

            searchModel.analytics(
                AlgoliaSearchModel.AlgoliaPage.Frontpage,
                AlgoliaSearchModel.AlgoliaType.Slider,
                AlgoliaSearchModel.AlgoliaTypeName.Trending.value
            )
        }
        ShoppingPageSliderSections.FavoritesInOffer -> {
            searchModel.searchIndex = AlgoliaSearchModel.relevansIndex
            searchModel.attrToRetrieve = AlgoliaSearchModel.DEFAULT_ATTRIBUTES
            // Unlike the two ID-list sections, the base stock and Kiosk filters stay, and the
            // offer filter is added to them. Favorites must therefore also be in offer at the
            // pickup store.
            searchModel.addFilter("isInOffer:${getPickUpStoreId()}")
            searchModel.isPersonalizedSearch = true
            searchModel.objectIDs = if (B2GApplication.instance.customer.groupedFavorites.isNullOrEmpty()) {
                "EmptyFav"
            } else {
                // Favorites are grouped in a map; the IDs of all groups are flattened into one OR
                // clause. The !! holds because the condition above ruled out null.
                B2GApplication.instance.customer.groupedFavorites!!.values.flatten()
                    .joinToString(" OR ") { "objectID:\"$it\"" } // OR condition to get products
            }
            searchModel.analytics(
                AlgoliaSearchModel.AlgoliaPage.Frontpage,
                AlgoliaSearchModel.AlgoliaType.Slider,
                AlgoliaSearchModel.AlgoliaTypeName.FavoritesOnSale.value
            )
        }
        ShoppingPageSliderSections.OfferLeaflet -> {
            searchModel.searchIndex = AlgoliaSearchModel.relevansIndex
            searchModel.addFilter("isInCurrentLeaflet:true")
            // isInCurrentLeaflet is put in front of the default attributes so hits carry the
            // leaflet flag.
            searchModel.attrToRetrieve = mutableListOf("isInCurrentLeaflet") + AlgoliaSearchModel.DEFAULT_ATTRIBUTES
            searchModel.analytics(
                AlgoliaSearchModel.AlgoliaPage.Frontpage,
                AlgoliaSearchModel.AlgoliaType.Slider,
                AlgoliaSearchModel.AlgoliaTypeName.Leaflet.value
            )
        }
        ShoppingPageSliderSections.SallingOko -> {
            // The brand filter is added on top of the base stock and Kiosk filters.
            searchModel.addFilter("brand:\"Salling ØKO\"")
            searchModel.searchIndex = AlgoliaSearchModel.relevansIndex
            searchModel.attrToRetrieve = AlgoliaSearchModel.DEFAULT_ATTRIBUTES
            searchModel.analytics(
                AlgoliaSearchModel.AlgoliaPage.Frontpage,
                AlgoliaSearchModel.AlgoliaType.Slider,
                AlgoliaSearchModel.AlgoliaTypeName.Brand.value,
                "salling_øko"
            )
        }
        ShoppingPageSliderSections.BilkaPlus -> {
            searchModel.searchIndex = AlgoliaSearchModel.relevansIndex
            searchModel.addFilter("cpOffer:true")
            searchModel.attrToRetrieve = AlgoliaSearchModel.DEFAULT_ATTRIBUTES
            searchModel.analytics(
                AlgoliaSearchModel.AlgoliaPage.Frontpage,
                AlgoliaSearchModel.AlgoliaType.Slider,
                AlgoliaSearchModel.AlgoliaTypeName.BilkaPlus.value
            )
        }
        ShoppingPageSliderSections.FreshFruit -> {
            searchModel.searchIndex = AlgoliaSearchModel.relevansIndex
            // The five category paths are OR-ed inside parentheses so they act as one term when
            // convertFiltersToString joins all filters with AND, e.g. inStockStore: ... AND NOT
            // ... AND (A OR B OR C OR D OR E).
            searchModel.addFilter(
                listOf(
                    "categories.lvl2:\"Frugt og grønt > Frugt og bær > Friske bær\"",
                    "categories.lvl2:\"Frugt og grønt > Frugt og bær > Eksotisk frugt\"",
                    "categories.lvl2:\"Frugt og grønt > Frugt og bær > Melon\"",
                    "categories.lvl2:\"Frugt og grønt > Frugt og bær > Blommer og abrikos\"",
                    "categories.lvl2:\"Frugt og grønt > Frugt og bær > Nektarin og fersken\""
                ).joinToString(" OR ", "(", ")")
            )
            searchModel.attrToRetrieve =
                AlgoliaSearchModel.DEFAULT_ATTRIBUTES
            searchModel.analytics(
                AlgoliaSearchModel.AlgoliaPage.Frontpage,
                AlgoliaSearchModel.AlgoliaType.Slider,
                AlgoliaSearchModel.AlgoliaTypeName.MostBoughtCategory.value,
                "Friske_bær"
            )
        }
        ProductDetailSliderSections.AlternativeProducts -> {
            searchModel.searchIndex =
                AlgoliaSearchModel.relevansIndex
            searchModel.clearFilters()
            // extras must hold the object IDs for this slider. It is cast twice, and the second
            // cast requires an ArrayList, so any other List type fails at that line.
            searchModel.objectIDs = (extras as List<String>).joinToString(" OR ") { objectID -> "objectID:\"$objectID\"" }
            searchModel.attrToRetrieve = AlgoliaSearchModel.DEFAULT_ATTRIBUTES
            // The same list is stored as displayOrder, next to the OR clause built from it.
            searchModel.displayOrder = extras as ArrayList<String>

            searchModel.analytics(
                AlgoliaSearchModel.AlgoliaPage.Product,
                AlgoliaSearchModel.AlgoliaType.Slider,
                AlgoliaSearchModel.AlgoliaTypeName.AlternativeProducts.value
            )
            // Of all the sections, only AlternativeProducts sets sourceType.
            searchModel.sourceType = AlgoliaSearchModel.AlgoliaTypeName.AlternativeProducts
        }
        ProductDetailSliderSections.ComplementaryProducts -> {
            searchModel.searchIndex =
                AlgoliaSearchModel.relevansIndex
            searchModel.clearFilters()
            // Same extras contract as AlternativeProducts, but no sourceType is set.
            searchModel.objectIDs = (extras as List<String>).joinToString(" OR ") { objectID -> "objectID:\"$objectID\"" }
            searchModel.attrToRetrieve = AlgoliaSearchModel.DEFAULT_ATTRIBUTES
            searchModel.displayOrder = extras as ArrayList<String>

            searchModel.analytics(
                AlgoliaSearchModel.AlgoliaPage.Product,
                AlgoliaSearchModel.AlgoliaType.Slider,
                AlgoliaSearchModel.AlgoliaTypeName.ComplementaryProducts.value
            )
        }
        ProductDetailSliderSections.PromotionProducts -> {
            searchModel.searchIndex = AlgoliaSearchModel.relevansIndex
            // first goes into the multipromos filter; second, when present, is an object ID
            // excluded from the results. Filters are not cleared, so the base stock and Kiosk
            // filters still apply.
            val promotionExtras = extras as Pair<String, String?>
            // A null or empty second leaves objectIDs empty, which convertFiltersToString omits.
            // Pair("P1", "42") gives (NOT objectID:"42") AND inStockStore: ... AND NOT ... AND
            // multipromos:P1.
            searchModel.objectIDs = if (promotionExtras.second.isNullOrEmpty()) {
                ""
            } else {
                "NOT objectID:\"${promotionExtras.second}\""
            }
            searchModel.attrToRetrieve = AlgoliaSearchModel.DEFAULT_ATTRIBUTES
            searchModel.addFilter("multipromos:" + promotionExtras.first)
            searchModel.analytics(
                AlgoliaSearchModel.AlgoliaPage.Product,
                AlgoliaSearchModel.AlgoliaType.Slider,
                AlgoliaSearchModel.AlgoliaTypeName.Multipromo.value
            )
        }
        ProductDetailSliderSections.SimilarProducts -> {
            searchModel.searchIndex = AlgoliaSearchModel.relevansIndex
            // Same Pair shape as PromotionProducts, but first is the product type. It is quoted in
            // the filter and also passed as the analytics extra.
            val productTypeExtra = extras as Pair<String, String?>
            searchModel.addFilter("productType:\"${productTypeExtra.first}\"")
            searchModel.objectIDs = if (productTypeExtra.second.isNullOrEmpty()) {
                ""
            } else {
                "NOT objectID:\"${productTypeExtra.second}\""
            }
            searchModel.attrToRetrieve = AlgoliaSearchModel.DEFAULT_ATTRIBUTES
            searchModel.analytics(
                AlgoliaSearchModel.AlgoliaPage.Product,
                AlgoliaSearchModel.AlgoliaType.Slider,
                AlgoliaSearchModel.AlgoliaTypeName.SimilarProducts.value,
                productTypeExtra.first
            )
        }
    }
    return searchModel
}

/**
 * Maps a section to a ProductGroup whose search model comes from getSearchModelForSliderSection.
 * extras is read only for PromotionProducts, where it must be the String title. searchModelExtras
 * is passed on only for the four product-detail sections.
 */
fun getProductGroupForSlider(
    sliderSection: AlgoliaManager.SliderSections,
    adapter: GenericBindingAdapter<ProductTile>? = null,
    extras: Any? = null,
    searchModelExtras: Any? = null
): ProductGroup {
    return when (sliderSection) {
        // BoughtOften, TrendingProducts and AlternativeProducts are the sections marked
        // MLAI_COMPONENT; the others leave ProductGroup's type argument out.
        ShoppingPageSliderSections.BoughtOften ->
            ProductGroup(
                sliderSection.title,
                adapter,
                getSearchModelForSliderSection(ShoppingPageSliderSections.BoughtOften),
                type = ComponentType.MLAI_COMPONENT
            )
        ShoppingPageSliderSections.TrendingProducts ->
            ProductGroup(
                sliderSection.title,
                adapter,
                getSearchModelForSliderSection(ShoppingPageSliderSections.TrendingProducts),
                type = ComponentType.MLAI_COMPONENT
            )
        ShoppingPageSliderSections.FavoritesInOffer ->
            ProductGroup(
                sliderSection.title,
                adapter,
                getSearchModelForSliderSection(ShoppingPageSliderSections.FavoritesInOffer)
            )
        // Each of the four themed shopping-page sections adds banner content: a localized title
        // and subtitle from resources plus a fixed image name.
        ShoppingPageSliderSections.OfferLeaflet -> ProductGroup(
            sliderSection.title,
            adapter,
            getSearchModelForSliderSection(ShoppingPageSliderSections.OfferLeaflet),
            contentOnEnvironment = ContentOnEnvironmentItem(
                B2GApplication.instance.resources.getString(R.string.product_group_leaflet_title),
                B2GApplication.instance.resources.getString(R.string.product_group_leaflet_subtitle),
                "img_leaflet"
            )
        )
        ShoppingPageSliderSections.SallingOko -> ProductGroup(
            sliderSection.title,
            adapter,
            getSearchModelForSliderSection(ShoppingPageSliderSections.SallingOko),
            contentOnEnvironment = ContentOnEnvironmentItem(
                B2GApplication.instance.resources.getString(R.string.product_group_salling_oko_title),
                B2GApplication.instance.resources.getString(R.string.product_group_salling_oko_subtitle),
                "img_salling_oko"
            )
        )
        ShoppingPageSliderSections.BilkaPlus -> ProductGroup(
            sliderSection.title,
            adapter,
            getSearchModelForSliderSection(ShoppingPageSliderSections.BilkaPlus),
            contentOnEnvironment = ContentOnEnvironmentItem(
                B2GApplication.instance.resources.getString(R.string.product_group_bilka_plus_title),
                B2GApplication.instance.resources.getString(R.string.product_group_bilka_plus_subtitle),
                "img_bilka_plus"
            )
        )
        ShoppingPageSliderSections.FreshFruit -> ProductGroup(
            sliderSection.title,
            adapter,
            getSearchModelForSliderSection(ShoppingPageSliderSections.FreshFruit),
            contentOnEnvironment = ContentOnEnvironmentItem(
                B2GApplication.instance.resources.getString(R.string.product_group_fresh_fruit_title),
                B2GApplication.instance.resources.getString(R.string.product_group_fresh_fruit_subtitle),
                "img_fresh_fruits"
            )
        )
        // Each product-detail section passes its own sliderId.
        ProductDetailSliderSections.AlternativeProducts -> ProductGroup(
            sliderSection.title,
            adapter,
            getSearchModelForSliderSection(ProductDetailSliderSections.AlternativeProducts, extras = searchModelExtras),
            sliderId = ProductDetailSliderSections.AlternativeProducts.sliderId,
            type = ComponentType.MLAI_COMPONENT

        )
        ProductDetailSliderSections.ComplementaryProducts -> ProductGroup(
            sliderSection.title,
            adapter,
            getSearchModelForSliderSection(ProductDetailSliderSections.ComplementaryProducts, extras = searchModelExtras),
            sliderId = ProductDetailSliderSections.ComplementaryProducts.sliderId
        )
        ProductDetailSliderSections.SimilarProducts -> ProductGroup(
            sliderSection.title,
            adapter,
            getSearchModelForSliderSection(ProductDetailSliderSections.SimilarProducts, extras = searchModelExtras),
            sliderId = ProductDetailSliderSections.SimilarProducts.sliderId
        )
        ProductDetailSliderSections.PromotionProducts -> ProductGroup(
            extras as String,
            adapter,
            getSearchModelForSliderSection(ProductDetailSliderSections.PromotionProducts, extras = searchModelExtras),
            sliderId = ProductDetailSliderSections.PromotionProducts.sliderId
        )
        else -> ProductGroup(
            B2GApplication.instance.resources.getString(R.string.product_group_complementary),
            adapter,
            getSearchModelForSliderSection(ProductDetailSliderSections.AlternativeProducts)
        )
    }
}

// region Helper functions for Algolia queries

fun getEncodedQuery(
    algoliaSearchModel: AlgoliaSearchModel,
    getRankingInfo: Boolean = true,
    isSliderProducts: Boolean = false
): String {
    // Builds the full parameter string for a main search or slider request. The search text, facet
    // filters, filters, attribute list and tags go through urlEncode; the facets value is inserted
    // as stored. The model's page is sent one higher, so page 0 goes out as page=1.
    // enablePersonalization is sent as false when the model holds null.
    return (
        "query=${urlEncode(algoliaSearchModel.search)}" +
            "&facetFilters=${getEncodedFacetFilters(algoliaSearchModel)}" +
            "&filters=${getEncodedFilters(algoliaSearchModel, isSliderProducts)}" +
            "&hitsPerPage=${algoliaSearchModel.hitsPerPage}" +
            "&facets=${algoliaSearchModel.facet}" +
            "&page=${algoliaSearchModel.page + 1}" +
            "&attributesToRetrieve=${getEncodedList(algoliaSearchModel.attrToRetrieve)}" +
            "&clickAnalytics=true" +
            "&getRankingInfo=$getRankingInfo" +
            "&enablePersonalization=${algoliaSearchModel.enablePersonalization ?: false}" +
            "&userToken=${getUserToken()}" +
            "&analyticsTags=${getEncodedAnalyticsTags(algoliaSearchModel)}"
        )
}

/**
 * Fixed query for category images: only hits with an image, up to 1000 per page, with four
 * hierarchy levels as facets. Unlike getEncodedQuery, page is sent as given, and analytics is
 * turned off.
 */
fun getEncodedQueryForCategoryImages(page: Int = 0): String =
    "query=" +
        "&filters=hasImage:1" +
        "&page=$page" +
        "&hitsPerPage=1000" +
        "&facets=${getEncodedList(listOf("consumerFacingHierarchy.lvl0", "consumerFacingHierarchy.lvl1", "consumerFacingHierarchy.lvl2", "consumerFacingHierarchy.lvl3"))}" +
        "&attributesToRetrieve=${getEncodedList(listOf("imageGUIDs", "images", "consumerFacingHierarchy"))}" +
        "&analytics=false" +
        "&distinct=1" +
        "&enableReRanking=false" +
        "&getRankingInfo=true"

fun getEncodedQueryForSearchSuggestion(algoliaSearchModel: AlgoliaSearchModel, clickAnalytics: Boolean = true): String {
    // The filters parameter is added only for the relevance index. It carries its own trailing
    // '&', so with the '&' before it the result reads query=x&filters=...&hitsPerPage=..., and
    // without it query=x&hitsPerPage=....
    val filterQuery = if (algoliaSearchModel.searchIndex == AlgoliaSearchModel.relevansIndex) {
        ("filters=" + getEncodedFilters(algoliaSearchModel, isSliderProducts = false) + "&")
    } else {
        ""
    }
    return "query=${urlEncode(algoliaSearchModel.search)}" +
        "&$filterQuery" +
        "hitsPerPage=${algoliaSearchModel.hitsPerPage}" +
        "&userToken=${getUserToken()}" +
        "&attributesToRetrieve=${getEncodedList(algoliaSearchModel.attrToRetrieve)}" +
        "&clickAnalytics=$clickAnalytics"
}

fun getEncodedQueryForSearchCrawlerSuggestion(algoliaSearchModel: AlgoliaSearchModel, clickAnalytics: Boolean = true): String {
    // A leaner variant of getEncodedQueryForSearchSuggestion: no filters and no userToken.
    return "query=${urlEncode(algoliaSearchModel.search)}" +
        "&hitsPerPage=${algoliaSearchModel.hitsPerPage}" +
        "&attributesToRetrieve=${getEncodedList(algoliaSearchModel.attrToRetrieve)}" +
        "&clickAnalytics=$clickAnalytics"
}

// Object IDs in parentheses, followed by the filters joined with AND
fun convertFiltersToString(objectIDs: String, filtersArray: ArrayList<String>): String {
    // With objectIDs objectID:"1" OR objectID:"2" and filters [a, b], the result is (objectID:"1"
    // OR objectID:"2") AND a AND b. Empty objectIDs gives a AND b, empty filters gives only the
    // parenthesized IDs, and both empty give an empty string.
    return (if (objectIDs.isNotEmpty()) "($objectIDs)" else "") +
        (if (filtersArray.joinToString(" AND ").isNotEmpty()) {
            ((if (objectIDs.isNotEmpty()) " AND " else "") + filtersArray.joinToString(" AND "))
        } else {
            ""
        })
}

/**
 * Builds Algolia facetFilters as a list of one-element lists, so every entry must match, since
 * outer entries are AND-ed. The model's facet filters come first, then chosen attributes, then the
 * offer and leaflet flags.
 */
fun getEncodedFacetFilters(algoliaSearchModel: AlgoliaSearchModel): String {
    val combinedFacetFilters: MutableList<List<String>> = mutableListOf<List<String>>()

    // The localized in-offer and in-leaflet labels are matched against selectedProperties. These
    // two become index filters instead of attribute names.
    val inOfferString = B2GApplication.instance.getString(R.string.in_offer)
    val inLeafletString = B2GApplication.instance.getString(R.string.in_leaflet)

    if (algoliaSearchModel.facetFilters.isNotEmpty()) {
        combinedFacetFilters.addAll(algoliaSearchModel.facetFilters.map { listOf(it) }) // Add a single category hierarchy
    }

    val attributeList: List<String> = algoliaSearchModel.selectedProperties
        .filter { it != inOfferString && it != inLeafletString }
        .toList()

    attributeList.forEach {
        val attribute = listOf("attributes.attributeName:$it")
        combinedFacetFilters.add(attribute)
    }

    // The offer filter is tied to the current pickup store ID.
    if (algoliaSearchModel.selectedProperties.contains(inOfferString)) {
        combinedFacetFilters.add(listOf("isInOffer:${getPickUpStoreId()}"))
    }
    if (algoliaSearchModel.selectedProperties.contains(inLeafletString)) {
        combinedFacetFilters.add(listOf("isInCurrentLeaflet:true"))
    }

    // Logs the flattened filters for analytics each time the string is built, but only when there
    // is at least one filter.
    if (combinedFacetFilters.isNotEmpty()) {
        AnalyticsHelper.logFilterOnFacetEvent(combinedFacetFilters.flatten())
    }

    // Each value is wrapped in quotes, and the list's toString gives an array text such as
    // [["cat:X"], ["attributes.attributeName:Organic"]]. An empty list yields [].
    val encodedList = combinedFacetFilters.map { it.map { s -> "\"$s\"" } }

    return urlEncode(encodedList.toString())
}

/**
 * Puts a quote after each colon and one at the end, e.g. brand:Salling gives brand:"Salling".
 */
fun getSearchableFacetFilter(facetFilter: String): String {
    return facetFilter.replace(":", ":\"") + "\""
}

/**
 * Reverses getSearchableFacetFilter by removing the quote after each colon and then every
 * remaining quote, including any inside the value.
 */
fun getFacetFilterFromSearchable(facetFilter: String): String {
    return facetFilter.replace(":\"", ":").replace("\"", "")
}

fun getEncodedFilters(algoliaSearchModel: AlgoliaSearchModel, isSliderProducts: Boolean): String {
    // Slider requests use sliderObjectIDs when it is non-empty. Otherwise, and for every
    // non-slider request, the model's objectIDs are used.
    return urlEncode(
        convertFiltersToString(
            if (isSliderProducts && algoliaSearchModel.sliderObjectIDs.isNotEmpty()) algoliaSearchModel.sliderObjectIDs else algoliaSearchModel.objectIDs,
            algoliaSearchModel.filters
        )
    )
}

fun getUserToken(): String? {
    // A missing tid and the value -1 both count as no user token, and the function returns null
    // for either.
    val tid = B2GApplication.instance.preferences.tid
    return if (tid == null || tid == "-1") null else tid
}

fun getEncodedAnalyticsTags(algoliaSearchModel: AlgoliaSearchModel): String {
    // Six tags always appear in a fixed order; the slider and list names are appended only when
    // non-empty. Commas stay literal after urlEncode, so the tags remain comma-separated.
    val analyticsTags = algoliaSearchModel.tagPlatform + "," + algoliaSearchModel.tagPage + "," + algoliaSearchModel.tagType + "," + algoliaSearchModel.tagUser + "," + algoliaSearchModel.tagFormat + "," + algoliaSearchModel.tagApplication +
        (if (algoliaSearchModel.tagSliderName.isNotEmpty()) "," + algoliaSearchModel.tagSliderName else "") +
        (if (algoliaSearchModel.tagListName.isNotEmpty()) "," + algoliaSearchModel.tagListName else "")

    return urlEncode(analyticsTags)
}

/**
 * Quotes each item and encodes the list's toString. For [a, b] the text ["a", "b"] is encoded,
 * with brackets and quotes escaped and the space turned into +.
 */
fun getEncodedList(list: List<String>) = urlEncode(list.map { "\"$it\"" }.toString())

// Keeps dots, commas and colons unescaped
fun urlEncode(stringToEncode: String) = URLEncoder.encode(stringToEncode, "utf-8")
    .replace("%2E", ".").replace("%2C", ",").replace("%3A", ":")

// endregion
