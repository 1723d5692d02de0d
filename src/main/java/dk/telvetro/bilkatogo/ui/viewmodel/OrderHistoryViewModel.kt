/*
 * Keeps loaded orders in two parallel lists: orders for counting and the request offset, and
 * orderHistoryPageItems for the adapter. updateOrderHistory extends both one page at a time,
 * asking for orders from offset orders.size. Clearing starts a new generation, so a reply to an
 * older request is thrown away. Order taps go out on orderClickEvent with the order id, and every
 * other row event goes to orderHistoryPageEventLiveData. The scroll state saved by the fragment is
 * applied to each layout manager made afterwards.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.Order
import dk.telvetro.bilkatogo.model.OrderHistory
import dk.telvetro.bilkatogo.model.OrderType
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.ui.OrderHistoryPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.OrderHistoryPageListener
import dk.telvetro.bilkatogo.util.onNetworkResponse

import kotlinx.coroutines.launch

/**
 * The customer's orders, newest first as the backend sends them, loaded a page at a time while the
 * list is scrolled.
 */
class OrderHistoryViewModel : BaseViewModel() {

    val orderHistoryPageEventLiveData = SingleLiveData<Pair<OrderHistoryPageEvents, Any?>>()

    /**
     * Carries the id of a tapped order.
     */
    val orderClickEvent = SingleLiveData<String>()

    /**
     * The orders loaded so far; their count is compared with total to know whether more pages
     * exist.
     */
    val orders = arrayListOf<Order>()
    /**
     * The same orders as PageItems; this is the adapter's list and is always changed together with
     * orders.
     */
    val orderHistoryPageItems = arrayListOf<PageItem>()

    /**
     * The number of orders the backend reports for the current filter.
     */
    var total = 0

    /**
     * Not cleared after use, so every later layout manager restores the same state.
     */
    private var layoutManagerState: Parcelable? = null

    /**
     * Raised each time the list starts over, so a page requested for an earlier filter is dropped.
     */
    private var listGeneration = 0

    lateinit var adapter: GenericBindingAdapter<PageItem>
        private set

    /**
     * The listener is set before the adapter is built, because the adapter takes it at
     * construction.
     */
    init {
        customPageEventListener = object : OrderHistoryPageListener {
            override fun onOrderHistoryEvent(event: OrderHistoryPageEvents, arg: Any?) {
                when (event) {
                    // The row must send the order id as a String.
                    OrderHistoryPageEvents.OrderClick -> orderClickEvent.value = arg as String
                    else -> orderHistoryPageEventLiveData.value = Pair(event, arg)
                }
            }
        }

        adapter = object : GenericBindingAdapter<PageItem>(orderHistoryPageItems, customPageEventListener) {
            override fun getLayoutId(position: Int, obj: PageItem): Int = R.layout.item_order

            override fun getViewHolder(
                inflater: LayoutInflater,
                viewType: Int,
                parent: ViewGroup
            ): RecyclerView.ViewHolder = ViewHolderFactory.create(inflater, viewType, parent)
        }
    }

    /**
     * A restored list is shown as it is; otherwise the first page of all orders is loaded.
     */
    fun populatePageItems(isRestored: Boolean) {
        if (isRestored) {
            adapter.notifyDataSetChanged()
        } else {
            updateOrderHistory(clear = true)
        }
    }

    /**
     * Loads the next page of orders of orderType, continuing after the orders already loaded. With
     * clear the list starts over, as when a filter changes.
     */
    fun updateOrderHistory(clear: Boolean = false, orderType: String = OrderType.AllOrders.type) {
        if (clear) {
            // Raised before the new request starts, so the check after the reply can tell this
            // request from older ones.
            listGeneration++
            val removed = orderHistoryPageItems.size
            orders.clear()
            orderHistoryPageItems.clear()
            total = 0
            // The count is taken before clearing, so the adapter is told the exact range that went
            // away.
            adapter.notifyItemRangeRemoved(0, removed)
        }
        // The fetching flag keeps scrolling from starting a second request for the same page.
        fetching = true
        // This request's generation, compared when the reply arrives.
        val generation = listGeneration
        viewModelScope.launch {
            // The offset is read when the coroutine runs; with 20 orders loaded it is 20, and
            // after a clear it is 0.
            val response = onNetworkResponse(
                serviceProvider.getOrderHistory(offset = orders.size, muah = 1, orderType = orderType)
            )
            // A stale reply returns before touching the flag or the lists; the newer request
            // resets fetching itself.
            if (generation != listGeneration) return@launch
            fetching = false
            // Any other response leaves fetching false and the list unchanged, so scrolling can
            // ask again.
            if (response is OrderHistory) {
                // A missing total counts as 0.
                total = response.total ?: 0
                val newOrders = response.orders ?: arrayListOf()
                // Rows are added after the existing ones, e.g. 20 loaded plus 10 new notifies
                // positions 20 to 29.
                val start = orderHistoryPageItems.size
                orders.addAll(newOrders)
                orderHistoryPageItems.addAll(newOrders)
                adapter.notifyItemRangeInserted(start, newOrders.size)
                // Sent only when nothing at all has been loaded, not when a later page is empty.
                if (orders.isEmpty()) {
                    orderHistoryPageEventLiveData.value = Pair(OrderHistoryPageEvents.EmptyOrderHistory, null)
                }
            }
        }
    }

    /**
     * Kept for the next layout manager, so a restored list returns to its scroll position.
     */
    fun setLayoutManagerState(state: Parcelable?) {
        layoutManagerState = state
    }

    fun getLayoutManager(): LinearLayoutManager {
        val layoutManager = LinearLayoutManager(
            getApplication<B2GApplication>().applicationContext,
            RecyclerView.VERTICAL, false
        )
        // Applied before the manager is returned, so the first layout already uses the saved
        // position.
        layoutManagerState?.let { layoutManager.onRestoreInstanceState(it) }
        return layoutManager
    }
}
