/*
 * Lists the basket's out-of-stock products in a one-column grid and can remove them all from the
 * basket at once. The products are copied from the basket manager when the view model is built,
 * and the adapter displays them. Item events arrive through notAvailableProductListener and are
 * passed on as event and argument pairs on notAvailableProductsPageEventLiveData, which also
 * reports OnDeleteAll after a successful delete.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.ChangeLineProduct
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.ui.NotAvailableProductsPageEvent
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.NotAvailableProductsPageListener
import dk.telvetro.bilkatogo.util.onNetworkResponse
import kotlinx.coroutines.launch

class NotAvailableProductsViewModel : BaseViewModel() {

    /**
     * Filled once by the init block from the basket manager's out-of-stock products, and then
     * handed to the adapter when it is built.
     */
    var products = ArrayList<Product>()

    val notAvailableProductsPageEventLiveData = SingleLiveData<Pair<NotAvailableProductsPageEvent, Any?>>()

    val notAvailableProductListener = object : NotAvailableProductsPageListener {
        override fun onNotAvailableProductsEvent(event: NotAvailableProductsPageEvent, arg: Any?) {
            // Each event is paired with its argument, so a single live data stream carries every
            // page event.
            notAvailableProductsPageEventLiveData.value =  Pair(event, arg)
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so products is
     * filled before the adapter below is created.
     */
    init {
        getNotAvailableProducts()
    }

    val adapter = object : GenericBindingAdapter<Product>(products, notAvailableProductListener, generalPageEventListener) {
        override fun getViewHolder(inflater: LayoutInflater, viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder =
                ViewHolderFactory.create(inflater, viewType, parent)

        override fun getLayoutId(position: Int, obj: Product): Int = R.layout.item_not_available_product
    }

    fun getLayoutManager() = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)

    fun deleteNotAvailableProducts() {
        // If there are no out-of-stock IDs, the request below is still sent with an empty list.
        val notAvailableProductIds = B2GApplication.instance.customer.basketManager.getOOSProductIDs()

        viewModelScope.launch {
            // Setting the line count to 0 removes the products from the basket
            val response = serviceProvider.changeLinesCount(notAvailableProductIds.map { ChangeLineProduct(it, 0L) }).onNetworkResponse()
            // Only a HashMap response is handled; any other result leaves the local basket
            // unchanged and emits no event.
            when (response) {
                is HashMap<*, *> -> {
                    notAvailableProductIds.forEach { productId ->
                        B2GApplication.instance.customer.basketManager
                                .updateAmountForProduct(
                                        productId = productId,
                                        amount = 0
                                )
                    }
                    notAvailableProductsPageEventLiveData.value = NotAvailableProductsPageEvent.OnDeleteAll to null
                }
            }
        }
    }

    private fun getNotAvailableProducts() {
        products.addAll(B2GApplication.instance.customer.basketManager.getOOSProducts())
    }
}
