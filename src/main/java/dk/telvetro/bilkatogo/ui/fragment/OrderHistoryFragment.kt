/*
 * Shows the customer's order history in a RecyclerView driven by OrderHistoryViewModel, opens an
 * order detail screen when an order is clicked, and covers the list with an empty-state view when
 * the view model reports no orders. Scrolling down near the end of the loaded items asks for the
 * next page. Customers with organisations also get business and private filter toggles, which
 * clear and reload the list. setState copies page items, filter, total and scroll position into a
 * Bundle held by the fragment, and getState, run from onViewCreated, loads them back into the view
 * model once and then discards them.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.FragmentOrderHistoryBinding
import dk.telvetro.bilkatogo.model.Order
import dk.telvetro.bilkatogo.model.OrderType
import dk.telvetro.bilkatogo.model.ParcelablePageItem
import dk.telvetro.bilkatogo.ui.OrderHistoryPageEvents
import dk.telvetro.bilkatogo.ui.viewmodel.OrderHistoryViewModel
import dk.telvetro.bilkatogo.util.EmptyScreenView

class OrderHistoryFragment : BaseFragment() {
    /**
     * Casts the base class's _binding on every access, so it only works after onCreateView has
     * assigned it.
     */
    private val binding get() = _binding as FragmentOrderHistoryBinding
    private lateinit var viewModel: OrderHistoryViewModel
    /**
     * Read once when the fragment is constructed, so it stays the same for this fragment's
     * lifetime.
     */
    private val hasOrganisations = B2GApplication.getInstance().customer.hasOrganisation()
    /**
     * Sent as orderType with every updateOrderHistory call, paging included, so later pages follow
     * the chosen filter.
     */
    private var selectedOrderFilter = OrderType.AllOrders
    /**
     * Held in a field rather than in savedInstanceState, so it lasts only as long as this fragment
     * instance; null means there is nothing to restore.
     */
    private var bundleState: Bundle? = null
    private var rcvState: Parcelable? = null
    /**
     * True while emptyScreenView is attached to parentOrderHistory, so the filter listeners know
     * to remove it before reloading.
     */
    private var showingEmptyOrdersScreen = false
    private var emptyScreenView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOrderHistoryBinding.inflate(inflater, container, false)
        // Lets binding expressions observe LiveData on this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun setUpActivityUI() {
        super.setUpActivityUI()
        setPageTitle(context.getString(R.string.order_summary))
        context.leftTopButtonVisibility(View.VISIBLE)
        fullScreenFragment(false, true)
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.OrderHistory)
        // Only for organisation customers, the header elevation is set to 0 here and set back to 2
        // in revertMainUIChanges.
        if (hasOrganisations) setTopHeaderElevation(0f)
    }

    override fun revertMainUIChanges() {
        super.revertMainUIChanges()
        if (hasOrganisations) setTopHeaderElevation(2f)
    }

    /**
     * Bind views and variables to the viewModel
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider returns the instance already stored for this fragment if there is one,
        // so the factory runs only on the first request.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = OrderHistoryViewModel() as T
        }).get(OrderHistoryViewModel::class.java)

        binding.viewModel = viewModel
        (binding.rcvOrderHistory.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        viewModel.orderHistoryPageEventLiveData.observe(viewLifecycleOwner) {
            when (it.first) {
                OrderHistoryPageEvents.OrderClick -> {
                    val orderDetailFragment = OrderDetailFragment()
                    val bundle = Bundle()
                    // The event's second value is cast to the order id, which is passed to the
                    // detail screen under "order_id".
                    bundle.putString("order_id", it.second as String)
                    orderDetailFragment.arguments = bundle
                    navigate(orderDetailFragment)
                }

                OrderHistoryPageEvents.EmptyOrderHistory -> {
                    showingEmptyOrdersScreen = true
                    updateEmptyOrderHistoryUI()
                }
            }
        }
        // A second click path that navigates the same way, using the order id carried by
        // orderClickEvent.
        viewModel.orderClickEvent.observe(viewLifecycleOwner) { orderId ->
            val orderDetailFragment = OrderDetailFragment()
            val bundle = Bundle()
            bundle.putString("order_id", orderId)
            orderDetailFragment.arguments = bundle
            navigate(orderDetailFragment)
        }
        // Receives true when the state was restored from bundleState and false otherwise. getState
        // sets button states and runs pending bindings, so it has to run after binding.viewModel
        // is set.
        viewModel.populatePageItems(getState())
    }

    /**
     * Builds a new full-size empty view on each call and keeps it in the field so the filter
     * listeners can remove it later.
     */
    private fun updateEmptyOrderHistoryUI() {
        // Setup the params for emptyScreenView
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // Define the texts
        val textView = context.getString(R.string.text_order_history_empty_title)
        val detailTextView = context.getString(R.string.text_order_history_empty_subtitle)
        // Populate the empty screen with the texts defined above
        val emptyScreenView = EmptyScreenView.getEmptyScreenView(
            context, textView,
            detailTextView, true
        )
        // The background colour makes the MATCH_PARENT overlay hide the list beneath it.
        emptyScreenView.background = emptyScreenView.context.getDrawable(R.color.colorPrimaryBackground)
        this.emptyScreenView = emptyScreenView
        emptyScreenView.layoutParams = params
        // Add the emptyScreenView to the parent layout
        binding.parentOrderHistory.addView(this.emptyScreenView)
    }

    /**
     * Adds necessary listeners
     */
    override fun setListeners() {
        binding.rcvOrderHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Pages are requested only while fewer orders are loaded than viewModel.total,
                // only when scrolling down, and only when no fetch is in progress.
                val total = viewModel.orders.size

                if (total != viewModel.total && dy > 0) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    // With 40 page items, loading starts once the last completely visible position
                    // reaches 35.
                    if ((viewModel.orderHistoryPageItems.size - 5) <= manager.findLastCompletelyVisibleItemPosition()) {
                        if (!viewModel.fetching)
                            viewModel.updateOrderHistory(orderType = selectedOrderFilter.type)
                    }
                }
            }
        })

        if (hasOrganisations) {
            // The two toggles combine: both selected or neither gives AllOrders, only business
            // gives Business, and only private gives Private. For example, tapping business while
            // private is selected selects both, which gives AllOrders. clear = true reloads from
            // the start.
            binding.btnBusinessFilter.setOnClickListener { v ->
                if (showingEmptyOrdersScreen) {
                    emptyScreenView?.let { binding.parentOrderHistory.removeView(it) }
                    showingEmptyOrdersScreen = false
                }
                val selected = v.isSelected
                if (!selected) {
                    binding.btnBusinessFilter.isSelected = true
                    selectedOrderFilter = if (binding.btnPrivateFilter.isSelected) OrderType.AllOrders
                    else OrderType.Business
                    viewModel.updateOrderHistory(clear = true, orderType = selectedOrderFilter.type)
                } else {
                    binding.btnBusinessFilter.isSelected = false
                    selectedOrderFilter = if (binding.btnPrivateFilter.isSelected) OrderType.Private
                    else OrderType.AllOrders
                    viewModel.updateOrderHistory(clear = true, orderType = selectedOrderFilter.type)
                }
            }

            // Mirrors the business toggle with the roles swapped.
            binding.btnPrivateFilter.setOnClickListener { v ->
                if (showingEmptyOrdersScreen) {
                    emptyScreenView?.let { binding.parentOrderHistory.removeView(it) }
                    showingEmptyOrdersScreen = false
                }
                val selected = v.isSelected
                if (!selected) {
                    binding.btnPrivateFilter.isSelected = true
                    selectedOrderFilter = if (binding.btnBusinessFilter.isSelected) OrderType.AllOrders
                    else OrderType.Private
                    viewModel.updateOrderHistory(clear = true, orderType = selectedOrderFilter.type)
                } else {
                    binding.btnPrivateFilter.isSelected = false
                    selectedOrderFilter = if (binding.btnBusinessFilter.isSelected) OrderType.Business
                    else OrderType.AllOrders
                    viewModel.updateOrderHistory(clear = true, orderType = selectedOrderFilter.type)
                }
            }
        }
    }

    /**
     * Saves only when at least one ParcelablePageItem exists; otherwise bundleState keeps its
     * previous value. Items of other types are not saved.
     */
    override fun setState() {
        /* Save the rcv state and page items */
        val orderPageItems = viewModel.orderHistoryPageItems.filterIsInstance<ParcelablePageItem>()
        if (orderPageItems.isNotEmpty()) {
            bundleState = Bundle()
            bundleState?.putSerializable("page_items", ArrayList(orderPageItems))

            // Stored as a Serializable and read back with a safe cast in getState.
            bundleState?.putSerializable("selected_order_filter", selectedOrderFilter)

            bundleState?.putInt("total_orders", viewModel.total)

            rcvState = binding.rcvOrderHistory.layoutManager?.onSaveInstanceState()
            bundleState?.putParcelable("rcv_state", rcvState)
        }
    }

    private fun getState(): Boolean {
        // Restore the pageItems
        if (bundleState != null) {
            // Clearing first makes the restored items replace the current ones instead of being
            // appended to them.
            viewModel.orderHistoryPageItems.clear()
            viewModel.orders.clear()

            val parcelablePageItems: ArrayList<ParcelablePageItem> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundleState?.getParcelableArrayList("page_items", ParcelablePageItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundleState?.getParcelableArrayList("page_items")
            } ?: ArrayList()

            viewModel.orderHistoryPageItems.addAll(parcelablePageItems)
            // Rebuilding orders from the restored Order items keeps the paging check's loaded
            // count in step with viewModel.total.
            viewModel.orders.addAll(parcelablePageItems.filterIsInstance<Order>())

            viewModel.total = bundleState?.getInt("total_orders") ?: 0

            rcvState = bundleState?.getParcelable("rcv_state")
            // The saved scroll position is handed to the view model rather than applied to the
            // layout manager here.
            viewModel.setLayoutManagerState(rcvState)

            // Falls back to AllOrders when the value is missing or is not an OrderType. AllOrders
            // leaves both toggles unselected, which matches the listeners' logic.
            selectedOrderFilter = bundleState?.get("selected_order_filter") as? OrderType
                ?: OrderType.AllOrders
            binding.btnPrivateFilter.isSelected = selectedOrderFilter == OrderType.Private
            binding.btnBusinessFilter.isSelected = selectedOrderFilter == OrderType.Business

            // Applies pending binding updates at once, so the restored state is shown before the
            // first frame.
            binding.executePendingBindings()
            // Cleared so the same state is restored only once.
            bundleState = null
            return true
        }
        return false
    }

    override fun clearRcvAdapters() {
        // Detaches the adapter from the RecyclerView.
        binding.rcvOrderHistory.adapter = null
    }
}
