/*
 * Base view model for screens that show a product grid with a horizontal strip of filter chips. It
 * keeps two lists, pageItems and filters, and builds a GenericBindingAdapter over each in
 * initAdapters, which has to run before any method here that notifies an adapter. showSkeleton
 * adds placeholder cards, addPageItems removes them when page 0 arrives and appends the products
 * mapped from items.value, and clearOnlyProductsAndFilter trims the list and fetches again.
 * getLayoutManager gives products and skeleton cards one column and every other item the full row.
 * Subclasses implement populatePageItems.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.AdhesePinnedProductsItem
import dk.telvetro.bilkatogo.model.AlgoliaSearchModel
import dk.telvetro.bilkatogo.model.AlgoliaSearchResultModel
import dk.telvetro.bilkatogo.model.ButtonItem
import dk.telvetro.bilkatogo.model.Category
import dk.telvetro.bilkatogo.model.ComponentType
import dk.telvetro.bilkatogo.model.LatestSearchHeader
import dk.telvetro.bilkatogo.model.OneLineDefaultItem
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.ParcelableHeader
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.ProductGroup
import dk.telvetro.bilkatogo.model.ProductProperty
import dk.telvetro.bilkatogo.model.ProductSuggestion
import dk.telvetro.bilkatogo.model.SearchCrawlerItem
import dk.telvetro.bilkatogo.model.SearchItem
import dk.telvetro.bilkatogo.model.SkeletonCardItem
import dk.telvetro.bilkatogo.model.uimodel.GridLayoutManagerWrapper
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.model.uimodel.cms.Banner
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.util.getMLAIRecommendation
import dk.telvetro.bilkatogo.util.getMLAIRecommendationType
import dk.telvetro.bilkatogo.util.getSpanCount

abstract class BaseListViewModel : BaseViewModel() {
    /**
     * When true, addPageItems tags every new product as ADHESE_PRODUCT and then starts the PLP
     * injection event.
     */
    var isAdhesePLP: Boolean = false
    /**
     * Assigned only in initAdapters, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter : GenericBindingAdapter<PageItem>
    /**
     * Handed to the adapter in initAdapters; each method here that changes it follows up with a
     * notify call on adapter.
     */
    val pageItems: ArrayList<PageItem> = arrayListOf()
    lateinit var filtersAdapter: GenericBindingAdapter<ProductProperty>
    /**
     * Handed to filtersAdapter in initAdapters and changed in place by setTopProductFilters and
     * showSkeleton, each followed by filtersAdapter.notifyDataSetChanged.
     */
    var filters = arrayListOf<ProductProperty>()
    abstract fun <T> populatePageItems(vararg data: T)
    /**
     * Applied to every layout manager that getLayoutManager creates, so a new manager can restore
     * a saved scroll position.
     */
    var layoutManagerState: Parcelable? = null

    /**
     * Both adapters pass the viewType to ViewHolderFactory.create, and getLayoutId picks the
     * layout for each item.
     */
    fun initAdapters() {
        filtersAdapter =
            object : GenericBindingAdapter<ProductProperty>(filters, customPageEventListener) {
                override fun getLayoutId(position: Int, obj: ProductProperty) =
                    R.layout.item_product_property

                override fun getViewHolder(
                    inflater: LayoutInflater,
                    viewType: Int,
                    parent: ViewGroup
                ): RecyclerView.ViewHolder {
                    return ViewHolderFactory.create(inflater, viewType, parent)
                }
            }

        adapter = object :
            GenericBindingAdapter<PageItem>(
                pageItems,
                customPageEventListener,
                generalPageEventListener
            ) {
            // Types are checked in this order, and Product or any type not listed falls through to
            // item_product_default.
            override fun getLayoutId(position: Int, obj: PageItem) =
                when (obj) {
                    is ParcelableHeader -> R.layout.item_parcelable_header
                    is LatestSearchHeader -> R.layout.header_latest_search
                    is SearchItem -> R.layout.item_search
                    is ProductGroup -> R.layout.item_slider
                    is Category -> R.layout.item_category
                    is SkeletonCardItem -> R.layout.item_skeleton_card
                    is ProductSuggestion -> R.layout.item_search_suggestion_product
                    is OneLineDefaultItem -> R.layout.item_default_one_line
                    is ButtonItem -> R.layout.item_button_with_background
                    is SearchCrawlerItem -> R.layout.item_crawler_search
                    is Banner -> R.layout.cms_banner
                    else -> R.layout.item_product_default
                }

            override fun getViewHolder(
                inflater: LayoutInflater,
                viewType: Int,
                parent: ViewGroup
            ): RecyclerView.ViewHolder {
                return ViewHolderFactory.create(inflater, viewType, parent)
            }
        }
    }

    /**
     * Keeps categories, banners, headers whose removeOnFiltering is false, and ADHESE_SLIDER
     * product groups. It removes everything else, such as products and skeleton cards, then logs
     * analytics for the page and requests products again.
     */
    fun clearOnlyProductsAndFilter(page: AlgoliaSearchModel.AlgoliaPage) {
        algoliaSearchModel.clearSearchResult()
        pageItems.retainAll {
            (it is Category) || it is Banner || if (it is ParcelableHeader) {
                !it.removeOnFiltering
            } else it is ProductGroup && it.type == ComponentType.ADHESE_SLIDER
        }
        adapter.notifyDataSetChanged()
        algoliaSearchModel.analytics(page, AlgoliaSearchModel.AlgoliaType.List)
        getProductsFromAlgolia()
    }

    /**
     * Each property is marked selected exactly when its propertyName appears in
     * selectedProperties.
     */
    fun updateFilters() {
        algoliaSearchModel.properties.forEach { productProperty ->
            productProperty.setPropertySelectedOrToggle(
                algoliaSearchModel.selectedProperties.contains(
                    productProperty.propertyName
                )
            )
        }
        filtersAdapter.notifyDataSetChanged()
    }

    fun getFiltersLayoutManager() =
        LinearLayoutManager(
            getApplication<B2GApplication>().applicationContext,
            LinearLayoutManager.HORIZONTAL, false
        )

    fun getAlgoliaProperties() = algoliaSearchModel.properties

    /**
     * Rebuilds the chip row in this order: the "see all filters" chip first, then the selected
     * properties by descending propertyCount, then any default top filter that is not already
     * present. Example: A (count 5) and B (count 9) are selected and default X exists, which gives
     * [see all, B, A, X].
     */
    fun setTopProductFilters() {
        filters.clear()
        algoliaSearchModel.properties.filter { it.isPropertySelected }
            .also { selectedFilter -> filters.addAll(selectedFilter) }
        if (filters.size > 1)
            filters.sortByDescending { it.propertyCount }

        ProductProperty.DEFAULT_TOP_PRODUCT_FILTERS.forEach { name ->
            if (filters.filter { it.propertyName == name }.isEmpty()
                && algoliaSearchModel.properties.isNotEmpty()
            ) {
                algoliaSearchModel.properties.filter { it.propertyName == name }
                    .getOrNull(0)?.let { filters.add(it) }
            }
        }
        // A placeholder chip that carries the "see all filters" label and the filter icon name,
        // inserted at index 0 so it always comes first.
        filters.add(
            0,
            ProductProperty(
                getApplication<B2GApplication>().applicationContext.getString(R.string.see_all_filters),
                "ic_icon_filter",
                0,
                false,
                0
            )
        )

        filtersAdapter.notifyDataSetChanged()
    }

    /**
     * The span count comes from getSpanCount on the application context. With a span count of 2,
     * two products sit side by side, while a header or banner fills the whole row.
     */
    fun getLayoutManager(): GridLayoutManager =
        getApplication<B2GApplication>().applicationContext.run {
            with(getSpanCount()) {
                GridLayoutManagerWrapper(
                    this@run,
                    this,
                ).apply {
                    // products and skeleton cards take one column, everything else the full row
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int) =
                            if (position < pageItems.size) {
                                when (pageItems[position]) {
                                    is Product, is SkeletonCardItem -> 1
                                    else -> this@with
                                }
                            } else {
                                this@with
                            }
                    }
                    layoutManagerState?.let {
                        this.onRestoreInstanceState(it)
                    }
                }
            }
        }


    /**
     * add items to the existing pageItems
     */
    open fun addPageItems(
        result: AlgoliaSearchResultModel,
        listName: String,
        sliderId: String = ""
    ) {
        // On the first page, skeleton cards are removed from the end backwards, so each removal
        // does not shift the indices that have not been visited yet.
        if (result.page == 0)
            for (i in pageItems.indices.reversed()) {
                if (pageItems[i] is SkeletonCardItem) {
                    pageItems.removeAt(i)
                    adapter.notifyItemRemoved(i)
                }
            }
        val oldSize = pageItems.size
        // This is the number of items added below; notifyItemRangeInserted takes a start position
        // and a count, so oldSize and newSize together describe the appended range.
        val newSize: Int = items.value!!.size
        // The prefix increment gives positions that continue from earlier pages. Example: page 2
        // with 20 hits starts at 40, so its first product gets 41.
        var maxIndex = result.page * result.hits.size
        val mlaiRecommendationType = getMLAIRecommendationType(algoliaSearchModel.sourceType?.value)
        val adhesePinnedProducts =
            genericAdheseContentList.firstOrNull { it is AdhesePinnedProductsItem } as? AdhesePinnedProductsItem

        pageItems.addAll(items.value!!.map { algoliaProduct ->
            Product(
                algoliaProduct,
                ++maxIndex,
                listName,
                sliderId,
                result.page,
                algoliaSearchModel.search,
                mlaiRecommendationType,
                if (isAdhesePLP)
                    ComponentType.ADHESE_PRODUCT
                else if (adhesePinnedProducts?.productsData?.any { it.productId == algoliaProduct.objectID } == true)
                    ComponentType.ADHESE_PINNED_PRODUCTS
                else ComponentType.ORDINARY
            )
        }.also {
            if (it.isNotEmpty())
                AnalyticsHelper.logViewItemList(
                    it,
                    getMLAIRecommendation(mlaiRecommendationType?.value)
                )
        })

        //reset header with new products count.
        val headerIndex = pageItems.indexOfLast { it is ParcelableHeader }
        // Only the last header is updated. Example: nbHits 57 produces "57 " followed by the
        // products_found string.
        if (headerIndex != -1) {
            (pageItems[headerIndex] as ParcelableHeader).text =
                result.nbHits.toString() + " " + getApplication<B2GApplication>().getString(R.string.products_found)
            adapter.notifyItemChanged(headerIndex)
        }

        // oldSize 0 means nothing was in the list before this batch. Only then are injection
        // events fired for pinned products whose id is in adheseOverrideIds and that carry a
        // tracking URL.
        if (oldSize == 0 && adhesePinnedProducts != null) {
            adhesePinnedProducts.productsData?.forEach { adheseOverridePinnedProduct ->
                if (adheseOverridePinnedProduct.productId in adheseOverrideIds
                    && adheseOverridePinnedProduct.injectTrackingUrl != null
                ) {
                    startAdheseInjectedEvent(adheseOverridePinnedProduct.injectTrackingUrl)
                }
            }
        }

        if (isAdhesePLP) {
            startAdhesePLPInjectionEvent()
        }
        adapter.notifyItemRangeInserted(oldSize, newSize)
    }

    /**
     * Appends to pageItems without clearing it first. When showFilters is true, the chip row is
     * reset to just the "see all filters" chip, and when showHeader is true, a header with a zero
     * product count is added.
     */
    fun showSkeleton(
        showFilters: Boolean = true,
        showHeader: Boolean = true,
        isProductList: Boolean = false
    ) {
       if (showFilters) {
            filters.clear()
            filters.add(
                ProductProperty(
                    getApplication<B2GApplication>().applicationContext.getString(
                        R.string.see_all_filters
                    ), "ic_icon_filter", 0, false, 0
                )
            )
            filtersAdapter.notifyDataSetChanged()
        }
       if (showHeader) {
           val headerText =
               "0 " + getApplication<B2GApplication>().getString(R.string.products_found)
           pageItems.add(
               ParcelableHeader(
                   headerText,
                   16,
                   0,
                   16
               )
           )
       }
        // The range 0..4 is inclusive, so five skeleton cards are added, and addPageItems removes
        // them when page 0 arrives.
        for (i in 0..4) {
            pageItems.add(SkeletonCardItem())
        }
        adapter.notifyDataSetChanged()
    }

}
