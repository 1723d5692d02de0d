/*
 * Fills the upsell step before checkout with products. populatePageItems first takes the basket
 * manager's upsell products; if there are none, it shows skeleton cards and queries Algolia for
 * most-bought products that are not yet in the basket. The Algolia result comes back through
 * parseAlgoliaResult, which drops blocked hits and passes the rest to addPageItems, where they are
 * wrapped as Product tiles. upsellEventLiveData carries content-loaded events, the listener's
 * events and the checkout request to the page.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.AlgoliaSearchResultModel
import dk.telvetro.bilkatogo.model.ComponentType
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.SkeletonCardItem
import dk.telvetro.bilkatogo.ui.UpsellCheckoutPageEvents
import dk.telvetro.bilkatogo.ui.listener.UpsellCheckoutPageListener
import dk.telvetro.bilkatogo.util.isProductBlocked
import dk.telvetro.bilkatogo.util.getPickUpStoreId

class UpsellCheckoutViewModel: BaseListViewModel() {
    val upsellEventLiveData = SingleLiveData<Pair<UpsellCheckoutPageEvents,Any?>>()
    init {
        // Forwards every event that the list items raise into upsellEventLiveData, together with
        // its argument.
        customPageEventListener = object : UpsellCheckoutPageListener() {
            override fun onUpsellEvent(event: UpsellCheckoutPageEvents, arg: Any?) {
                upsellEventLiveData.value = Pair(event, arg)
            }
        }


        initAdapters() //init adapters after listeners
    }
    override fun <Any> populatePageItems(vararg params: Any) {
        // A true first parameter skips loading and only redraws the current items.
        if(params[0] as Boolean) {
            adapter.notifyDataSetChanged()
            return
        }
        pageItems.addAll(B2GApplication.instance.customer.basketManager.upsellCheckoutProducts)

        if (pageItems.isEmpty()) {
            showSkeleton()
            val suggestions = B2GApplication.instance.algoliaManager.mostBoughtProductIDs
            algoliaSearchModel.apply {
                page = -1
                addFilter("inStockStore: ${getPickUpStoreId()}")
                displayOrder = suggestions
                // Products already in the basket (amount 1 or more) are left out of the query; for
                // example, suggestions a, b and c with b in the basket give objectID:"a" OR
                // objectID:"c".
                objectIDs = suggestions.filterNot { B2GApplication.instance.customer.basketManager.getAmountForProduct(it) >= 1}.joinToString(separator = " OR ") { "objectID:\"$it\"" }
            }
            getProductsFromAlgolia(100)
            return
        }
        AnalyticsHelper.logViewItemList(pageItems.filterIsInstance<Product>())

        upsellEventLiveData.value = Pair(UpsellCheckoutPageEvents.OnContentLoaded, null)
        adapter.notifyDataSetChanged()
    }

    override fun parseAlgoliaResult(result: AlgoliaSearchResultModel) {
        super.parseAlgoliaResult(result)
        fetching = false
        pageItems.clear()
        // Hits that isProductBlocked flags by their age code and block bit are removed before any
        // tile is built.
        result.hits = ArrayList(result.hits.filterNot { isProductBlocked(it.ageCode, it.blockbit) })

        setPageItems(result)
    }

    private fun setPageItems(result: AlgoliaSearchResultModel) {
        addPageItems(result, "UPSELL > MOST_BOUGHT")
        adapter.notifyDataSetChanged()
    }

    override fun addPageItems(result: AlgoliaSearchResultModel, listName: String ,sliderId: String) {
        if(result.page == 0)
            pageItems.removeAll { it is SkeletonCardItem }
        val postLoadSize = result.hits.size
        val preLoadSize = pageItems.size
        // Positions are numbered from 1 across pages; for example, page 2 with 20 hits gives
        // positions 41 to 60.
        val preLoadHits = result.page * result.hits.size
        // On page 0, the first adheseOverrideIds.size hits are marked as Adhese pinned products,
        // and the rest are ordinary.
        val products = result.hits.mapIndexed { index, it ->
            val type = if(result.page == 0 && adheseOverrideIds.isNotEmpty() && index < adheseOverrideIds.size) ComponentType.ADHESE_PINNED_PRODUCTS else ComponentType.ORDINARY
            Product(
                it,
                preLoadHits + index + 1, listName ,sliderId , result.page, type = type)
        }
        if(products.isNotEmpty())
            AnalyticsHelper.logViewItemList(products)

        pageItems.addAll(products)
        upsellEventLiveData.value = Pair(UpsellCheckoutPageEvents.OnContentLoaded, null)

        // Only the newly appended range is announced, starting at the list size before the add.
        adapter.notifyItemRangeInserted(preLoadSize, postLoadSize)
    }

    fun continueToCheckout(){
        upsellEventLiveData.value = Pair(UpsellCheckoutPageEvents.GoToCheckout, null)
    }
}
