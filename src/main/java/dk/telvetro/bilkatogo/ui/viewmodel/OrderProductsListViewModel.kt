/*
 * Shows the products of an earlier order as a filterable product list, with a copy-order button
 * above them. populatePageItems starts a search limited to the order's product ids and shows
 * skeleton cards meanwhile. parseAlgoliaResult then replaces the skeletons with the button and the
 * products found. The page listener routes events: a copy tap runs copyOrder, a filter tap
 * searches again, and every other event goes to orderProductsListEventLiveData. copyingOrder and
 * the one shared button instance link a running copy to what the button shows.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import androidx.lifecycle.viewModelScope

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.AlgoliaSearchModel
import dk.telvetro.bilkatogo.model.AlgoliaSearchResultModel
import dk.telvetro.bilkatogo.model.ButtonItem
import dk.telvetro.bilkatogo.model.Cart
import dk.telvetro.bilkatogo.model.ProductProperty
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.SkeletonCardItem
import dk.telvetro.bilkatogo.ui.BaseListPageEvents
import dk.telvetro.bilkatogo.ui.OrderProductsListPageEvents
import dk.telvetro.bilkatogo.ui.ProductListPageEvents
import dk.telvetro.bilkatogo.ui.listener.OrderProductsListPageListener
import dk.telvetro.bilkatogo.util.onNetworkResponse

import kotlinx.coroutines.launch

/**
 * The products of an earlier order as a product list, with filters, and a button at the top that
 * copies the whole order into the basket.
 *
 * @param productsAndAmounts the order's product ids with the amounts bought
 * @param orderId the order that the button copies
 */
class OrderProductsListViewModel(
    private val productsAndAmounts: HashMap<String, Long>,
    private val orderId: String
) : BaseListViewModel() {

    /**
     * Events are delivered as event and argument pairs; the argument type depends on the event.
     */
    val orderProductsListEventLiveData = SingleLiveData<Pair<Any?, Any?>>()

    /**
     * One instance serves every page load. parseAlgoliaResult re-inserts this same object, so the
     * load state set by copyOrder shows on the next redraw.
     */
    private val copyOrderButton = ButtonItem(
        getApplication<B2GApplication>().getString(R.string.add_all_from_order),
        R.color.colorPrimaryBackground,
        R.color.colorPrimaryBlue,
        R.color.colorWhite,
        false
    )

    /**
     * Set while a copy request runs, so repeated taps start only one request.
     */
    private var copyingOrder = false

    init {
        customPageEventListener = object : OrderProductsListPageListener {
            override fun onOrderProductsListLEvent(event: OrderProductsListPageEvents, arg: Any?) {
                when (event) {
                    // A copy tap is handled here and never reaches observers.
                    OrderProductsListPageEvents.CopyOrder -> copyOrder()
                    else -> orderProductsListEventLiveData.value = Pair(event, arg)
                }
            }

            override fun onProductListEvent(event: ProductListPageEvents, arg: Any?) {
                orderProductsListEventLiveData.value = Pair(event, arg)
            }

            override fun onBaseListEvent(event: BaseListPageEvents, arg: Any?) {
                // Filter clicks search again with the toggled filter; every other base event is
                // passed on to observers unchanged.
                when (event) {
                    BaseListPageEvents.OnFilterClick -> {
                        // The argument must be a ProductProperty; any other type throws
                        // ClassCastException.
                        algoliaSearchModel.toggleProductProperty(arg as ProductProperty)
                        // The search runs again with the toggled filter; the button is re-added
                        // when that result's page 0 arrives.
                        clearOnlyProductsAndFilter(AlgoliaSearchModel.AlgoliaPage.Search)
                    }
                    else -> orderProductsListEventLiveData.value = Pair(event, arg)
                }
            }
        }
        // The adapters are built after the page listener is set, so they receive it.
        initAdapters()
    }

    /**
     * params[0] is a Boolean; true means the items were restored and only need redrawing.
     */
    override fun <T> populatePageItems(vararg params: T) {
        // Callers must pass at least one Boolean; an empty params throws.
        if (params[0] as Boolean) {
            updateFilters()
            adapter.notifyDataSetChanged()
            return
        }
        // A fresh load starts from an empty list, so products from an earlier load never stay.
        pageItems.clear()
        // Products no longer in stock are listed too, as they were bought in this order.
        algoliaSearchModel.resetSearchModel(true, false)
        // Each product id becomes one objectID clause, e.g. ids 12 and 34 give
        // objectID:"12" OR objectID:"34".
        algoliaSearchModel.objectIDs = productsAndAmounts.keys.joinToString(" OR ") { "objectID:\"$it\"" }
        algoliaSearchModel.analytics(AlgoliaSearchModel.AlgoliaPage.Search, AlgoliaSearchModel.AlgoliaType.List)
        // The skeleton cards stay until parseAlgoliaResult removes them.
        showSkeleton()
        // The whole order is shown on one page.
        algoliaSearchModel.hitsPerPage = ORDER_PRODUCTS_HITS_PER_PAGE
        // With hitsPerPage at 1000, an order of up to 1000 products comes back as page 0 alone.
        getProductsFromAlgolia(algoliaSearchModel.hitsPerPage)
    }

    /**
     * The copy button goes first, above the products found.
     */
    override fun parseAlgoliaResult(result: AlgoliaSearchResultModel) {
        // The base class handles the result first, and fetching is cleared afterwards.
        super.parseAlgoliaResult(result)
        fetching = false
        if (result.page == 0) {
            // Removing old buttons before adding one keeps a single button after a filter search:
            // a second page-0 result removes the first button and adds it again.
            pageItems.removeAll { it is SkeletonCardItem || it is ButtonItem }
            pageItems.add(0, copyOrderButton)
        }
        // The list name goes with the items added to the list.
        addPageItems(result, ORDER_PRODUCTS_LIST_NAME)
        setTopProductFilters()
        adapter.notifyDataSetChanged()
    }

    /**
     * Copies every line of the order into the basket; the button shows progress meanwhile. The
     * basket the backend returns replaces the local one, so the product tiles show the new amounts.
     */
    private fun copyOrder() {
        // An empty orderId has no order to copy, so no request is sent.
        if (copyingOrder || orderId.isEmpty()) return
        copyingOrder = true
        copyOrderButton.setCircularLoadState()
        viewModelScope.launch {
            val response = onNetworkResponse(serviceProvider.copyOrder(orderId))
            // The flag is cleared before the response is checked, so a failed copy can be tried
            // again.
            copyingOrder = false
            copyOrderButton.setCircularLoadState()
            // Any result that is not a Cart, such as an error, leaves the basket and the page
            // unchanged.
            if (response is Cart) {
                B2GApplication.instance.customer.basketManager.updateCart(response, true)
                // The tiles are redrawn to show the amounts from the new basket.
                adapter.notifyDataSetChanged()
                orderProductsListEventLiveData.value = Pair(OrderProductsListPageEvents.OnOrderCopied, null)
            }
        }
    }

    companion object {
        private const val ORDER_PRODUCTS_HITS_PER_PAGE = 1000
        /**
         * The name passed to addPageItems for this list's products.
         */
        private const val ORDER_PRODUCTS_LIST_NAME = "PROFILE > ORDERS > PRODUCTS"
    }
}
