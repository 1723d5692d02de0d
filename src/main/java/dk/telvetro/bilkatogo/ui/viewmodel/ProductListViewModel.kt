/*
 * Builds the item list for a product page whose behaviour depends on pageType: an ordinary search
 * list, the customer's favorites, or similar products. populatePageItems either refreshes the
 * current page in place or resets the search model and starts a new fetch through updatePageItems,
 * which first clears the page and shows skeleton cards. parseAlgoliaResult receives the hits,
 * drops any placeholders, and either reports an empty page or calls setPageItems. setPageItems
 * lays products out as one flat list or as category sections, and on favorites it may add a
 * favorites-on-offer slider backed by productTiles. List events are forwarded through
 * productListEventLiveData, except filter clicks, which toggle a property and search again.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.AlgoliaProduct
import dk.telvetro.bilkatogo.model.AlgoliaSearchModel
import dk.telvetro.bilkatogo.model.AlgoliaSearchResultModel
import dk.telvetro.bilkatogo.model.Category
import dk.telvetro.bilkatogo.model.ParcelableHeader
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.ProductGroup
import dk.telvetro.bilkatogo.model.ProductProperty
import dk.telvetro.bilkatogo.model.ProductTailItem
import dk.telvetro.bilkatogo.model.ProductTile
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.SkeletonCardItem
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.ui.BaseListPageEvents
import dk.telvetro.bilkatogo.ui.ProductListPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.ProductListPageListener
import dk.telvetro.bilkatogo.util.getCategoryOrderByName
import dk.telvetro.bilkatogo.util.getPickUpStoreId
import java.util.ArrayList
import java.util.HashMap
import java.util.SortedMap

class ProductListViewModel : BaseListViewModel() {
    /**
     * Backing list of productTilesAdapter; setPageItems clears and refills it in place, then
     * notifies that adapter.
     */
    private var productTiles = ArrayList<ProductTile>()
    /**
     * Carries each forwarded page event together with its argument to the observing screen.
     */
    val productListEventLiveData = SingleLiveData<Pair<Any?, Any?>>()

    /**
     * Compared as plain strings; any value other than favoriteProducts or similarProducts follows
     * the ordinary search paths.
     */
    var pageType = "defaultPage"      // defaultPage, favoriteProducts, similarProducts
    /**
     * Forwarded to addPageItems and category sections, together with sliderId, when rows are
     * built.
     */
    var listName = ""
    var sliderId = ""

    /**
     * Assigned in init before initAdapters runs, so it is set before anything reads it.
     */
    private lateinit var productTilesAdapter: GenericBindingAdapter<ProductTile>

    init {
        // Product-list events and most base-list events are passed straight to
        // productListEventLiveData.
        customPageEventListener = object : ProductListPageListener {
            override fun onProductListEvent(event: ProductListPageEvents, arg: Any?) {
                productListEventLiveData.value = Pair(event, arg)
            }

            override fun onBaseListEvent(event: BaseListPageEvents, arg: Any?) {
                when (event) {
                    BaseListPageEvents.OnFilterClick -> {
                        // Casts the argument; a filter click with any other argument type throws
                        // ClassCastException.
                        arg as ProductProperty
                        algoliaSearchModel.toggleProductProperty(arg)
                        // Re-runs the search so the list reflects the filter that was just
                        // toggled.
                        clearOnlyProductsAndFilter(AlgoliaSearchModel.AlgoliaPage.Search)
                    }
                    else -> productListEventLiveData.value = Pair(event, arg)
                }
            }
        }

        productTilesAdapter = object : GenericBindingAdapter<ProductTile>(productTiles, null, generalPageEventListener) {
            override fun getLayoutId(position: Int, obj: ProductTile): Int {
                // Only ProductTailItem gets the see-all layout; Product and every other tile use
                // the default product card.
                return when (obj) {
                    is Product -> R.layout.item_product_default
                    is ProductTailItem -> R.layout.item_slider_see_all
                    else -> R.layout.item_product_default
                }
            }

            override fun getViewHolder(
                inflater: LayoutInflater, viewType: Int, parent: ViewGroup
            ): RecyclerView.ViewHolder = ViewHolderFactory.create(inflater, viewType, parent, true)
        }
        // Runs after both the listener and productTilesAdapter are set, so neither is read while
        // still unset.
        initAdapters()
    }

    /**
     * params[0] must be a Boolean; an empty call throws an index error, and any other type fails
     * the cast.
     */
    override fun <T> populatePageItems(vararg params: T) {
        val shouldUpdateFromAdhese = params[0] as Boolean
        // Refreshes in place only if the flag is true and the page is not a favorites page with
        // changed favorites. Example: favorites page, flag true, hasFavoritesChanged true, so this
        // goes to the full reset branch.
        if (shouldUpdateFromAdhese
            && (pageType != "favoriteProducts" || !B2GApplication.instance.customer.hasFavoritesChanged)
        ) {
            // Non-favorite pages only update their filters here; the item list stays as it is.
            if (pageType != "favoriteProducts") updateFilters()
            else if (pageItems.any { it is Product || it is ProductGroup }) {
                // just change the adapter instance in ProductGroup
                pageItems.filterIsInstance<ProductGroup>().getOrNull(0)?.run {
                    // Copies the items of the group's current adapter into productTilesAdapter
                    // before swapping it in, so the slider keeps its rows.
                    adapter?.run { productTilesAdapter.setItems(getItems()) }
                    adapter = productTilesAdapter
                }
                adapter.notifyDataSetChanged()
                // Returns early, so the notify call after this if chain is not run a second time.
                return
            } else {
                // A favorites page with no product rows either reports the empty UI or rebuilds
                // the list from the start.
                if (B2GApplication.instance.customer.groupedFavorites.isNullOrEmpty()) {
                    (customPageEventListener as ProductListPageListener).onProductListEvent(ProductListPageEvents.OnEmptyUI, null)
                } else updatePageItems()
            }

            adapter.notifyDataSetChanged()
        } else {
            // The first flag is true only on favorites, and the second is false only on
            // similarProducts.
            algoliaSearchModel.resetSearchModel(pageType == "favoriteProducts", pageType != "similarProducts")
            // Pinned ids from both sources are fetched before the main query; with none, the query
            // starts at once.
            val adheseIds = adheseOverrideIds + algoliaOverrideIds
            if (adheseIds.isEmpty()) updatePageItems()
            else getPinnedProducts(adheseIds as ArrayList<String>) { updatePageItems() }
        }
    }

    override fun parseAlgoliaResult(result: AlgoliaSearchResultModel) {
        super.parseAlgoliaResult(result)
        // Cleared after the base class has handled the result.
        fetching = false
        val skeletonItems = pageItems.filterIsInstance<SkeletonCardItem>()
        // If any skeleton card is present, the whole list is cleared, so these results replace the
        // placeholders.
        if (skeletonItems.isNotEmpty()) {
            pageItems.clear()
        }
        // A query with active filters still builds the page even with zero hits, rather than
        // showing the empty UI.
        if (!items.value.isNullOrEmpty() || algoliaSearchModel.selectedProperties.isNotEmpty()) {
            if (pageType == "favoriteProducts")
                (customPageEventListener as ProductListPageListener).onProductListEvent(ProductListPageEvents.OnUpdateUI, null)
            setPageItems(result)
        } else {
            (customPageEventListener as ProductListPageListener).onProductListEvent(ProductListPageEvents.OnEmptyUI, null)
        }
    }

    private fun updatePageItems() {
        val favorites = pageType == "favoriteProducts"
        clearPageItems()
        // Skeleton cards are requested on every page except favorites.
        showSkeleton(!favorites, !favorites, !favorites)

        if (favorites) {
            // Reset here so the next refresh request on the favorites page takes the in-place
            // branch.
            B2GApplication.instance.customer.hasFavoritesChanged = false
            if (B2GApplication.instance.customer.groupedFavorites.isNullOrEmpty()) {
                (customPageEventListener as ProductListPageListener).onProductListEvent(ProductListPageEvents.OnEmptyUI, null)
                return
            }
            // Example: favorite ids a and b become objectID:"a" OR objectID:"b".
            algoliaSearchModel.objectIDs =
                B2GApplication.instance.customer.groupedFavorites!!.values.flatten().joinToString(" OR ") { "objectID:\"$it\"" }
            algoliaSearchModel.analytics(AlgoliaSearchModel.AlgoliaPage.Favorites, AlgoliaSearchModel.AlgoliaType.List)
        } else {
            // When the filters mention multipromo, analytics uses the Multipromo name with an
            // empty suffix instead of the slider name and suffix.
            algoliaSearchModel.analytics(
                AlgoliaSearchModel.AlgoliaPage.Search,
                AlgoliaSearchModel.AlgoliaType.List,
                if (algoliaSearchModel.filters.toString().contains("multipromo")) AlgoliaSearchModel.AlgoliaTypeName.Multipromo.value else algoliaSearchModel.sliderName,
                if (algoliaSearchModel.filters.toString().contains("multipromo")) "" else algoliaSearchModel.sliderNameSuffix
            )
        }
        // Personalized searches ask for 1000 hits per page; all others ask for 72.
        algoliaSearchModel.hitsPerPage = if (algoliaSearchModel.isPersonalizedSearch) 1000 else 72
        getProductsFromAlgolia(algoliaSearchModel.hitsPerPage)
    }

    private fun clearPageItems() {
        algoliaSearchModel.clearSearchResult()
        pageItems.clear()
    }

    private fun setPageItems(result: AlgoliaSearchResultModel) {
        // A flat list is used when sortByCategory is false or the search is not personalized;
        // otherwise the page is split into category sections.
        if (algoliaSearchModel.sortByCategory == false || !algoliaSearchModel.isPersonalizedSearch) {
            if (algoliaSearchModel.page == 0)
                // The header is added only for page 0, so later pages append their products below
                // the rows already shown.
                pageItems.add(ParcelableHeader("", 4 * 4, 0, 4 * 4))
            addPageItems(result, listName, sliderId)
        } else {
            val isFav = pageType == "favoriteProducts"
            // The on-offer slider is built only on favorites when no filter property is selected.
            if (isFav && algoliaSearchModel.selectedProperties.isEmpty()) {
                // find favorite on sale (max 20)
                items.value!!.filter { it.isInOffer.contains(getPickUpStoreId()?.toInt()) && it.isInAssortmentIn.contains(getPickUpStoreId()?.toInt()) && it.inStockStore.contains(getPickUpStoreId()?.toInt()) }
                    .run {
                        // The slider appears only when at least 6 such products match.
                        if (size >= 6) {
                            val searchModel = AlgoliaSearchModel().also {
                                it.addFilter("isInOffer:${getPickUpStoreId()}")
                                it.isPersonalizedSearch = true
                                it.objectIDs =
                                    if (B2GApplication.instance.customer.groupedFavorites.isNullOrEmpty()) "EmptyFav"
                                    else B2GApplication.instance.customer.groupedFavorites!!.values.flatten().joinToString(" OR ") { id -> "objectID:\"$id\"" }
                                it.analytics(AlgoliaSearchModel.AlgoliaPage.Favorites, AlgoliaSearchModel.AlgoliaType.Slider, AlgoliaSearchModel.AlgoliaTypeName.FavoritesOnSale.value)
                            }
                            pageItems.add(
                                ProductGroup(getApplication<B2GApplication>().resources.getString(R.string.favorites_on_offer), productTilesAdapter, searchModel, sliderId = "favourites_on_sale")
                            )
                            productTiles.clear()
                            val listName = "PROFILE > FAVOURITES > ${getApplication<B2GApplication>().resources.getString(R.string.favorites_on_offer)}"
                            // Positions start at 1, and the slider holds at most 20 products.
                            productTiles.addAll(mapIndexed { index, product -> Product(product, index + 1, listName) }.take(20))
                            // Assumes the group just added is at index 0, which holds when
                            // pageItems was empty before the add.
                            val group = pageItems[0] as ProductGroup
                            group.sliderId = "favourites_on_sale"
                            // The tail tile keeps a reference to its group for the see-all entry.
                            productTiles.add(ProductTailItem(group))
                            productTilesAdapter.notifyDataSetChanged()
                        }
                    }
            }
            // Favorites take their sections from the customer's grouped favorites; other pages
            // group the current hits.
            showCategorySortedPageItems(if (isFav) B2GApplication.instance.customer.groupedFavorites as SortedMap<Category, ArrayList<AlgoliaProduct>>? else groupProductsIntoCategories(result), listName)
        }

        // Both layout paths end by setting the top filters, signalling that content has loaded and
        // refreshing the main adapter.
        setTopProductFilters()
        productListEventLiveData.value = Pair(ProductListPageEvents.OnContentLoaded, null)

        adapter.notifyDataSetChanged()
    }

    // category sorted
    private fun showCategorySortedPageItems(groupedProducts: SortedMap<Category, ArrayList<AlgoliaProduct>>?, listName: String) {
        // positions run on across all categories
        var position = 0
        // Each category in sorted order collects the products whose first lvl0 category matches
        // its name. Example: 3 products in the first category and 2 in the second get positions 1
        // to 3 and 4 to 5.
        groupedProducts?.entries?.forEach { (category, _) ->
            items.value!!.filter { it.categories["lvl0"]!![0] == category.name }.map { product ->
                Product(product, ++position, listName)
            }.also { tmpProductList ->
                if (tmpProductList.isNotEmpty()) {
                    pageItems.add(ParcelableHeader(category.name, 4 * 4, 0, 4 * 6))
                    pageItems.addAll(tmpProductList)
                }
            }
        }
        // Falls back to a zero-results header only when nothing at all was added, including any
        // slider group.
        if (pageItems.isEmpty()) {
            pageItems.add(ParcelableHeader("0 ${getApplication<B2GApplication>().getString(R.string.products_found)}", 4 * 4, 0, 4 * 4))
        }

        // Only Product rows are logged, and only if there is at least one.
        pageItems.filterIsInstance<Product>().run { if (isNotEmpty()) AnalyticsHelper.logViewItemList(this) }
    }

    private fun groupProductsIntoCategories(result: AlgoliaSearchResultModel): SortedMap<Category, ArrayList<AlgoliaProduct>> {
        val groupedProducts = HashMap<Category, ArrayList<AlgoliaProduct>>()

        // Distinct first lvl0 category names, kept in the order of the hits.
        val values = result.hits.map { it.categories["lvl0"]!![0] as String }.distinct()
        for (value in values) {
            groupedProducts[Category(value, getCategoryOrderByName(value), "", "")] = result.hits.filter { it.categories["lvl0"]!![0] == value } as ArrayList<AlgoliaProduct>
        }
        // Sections are ordered by the rank that getCategoryOrderByName returned for each name.
        return groupedProducts.toSortedMap { o1, o2 -> compareValues(o1.rank, o2.rank) }
    }
}
