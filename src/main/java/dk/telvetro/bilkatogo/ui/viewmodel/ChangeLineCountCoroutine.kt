/*
 * Sends the product's locally stored amount to the server and reconciles the basket with the
 * reply. A ChangeCartResponse updates the basket manager, is announced through a
 * ProductAmountChangedEvent and is logged to analytics. Any other result starts
 * changeLineCountRefresh instead. Callers must store the new amount in the basket manager first,
 * because the request reads it from there.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import androidx.lifecycle.viewModelScope

import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.analytics.FirebaseEvents
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.Address
import dk.telvetro.bilkatogo.model.ChangeCartResponse
import dk.telvetro.bilkatogo.model.NotificationViewType
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.ui.ProductAmountChangedEvent
import dk.telvetro.bilkatogo.util.onNetworkResponse

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

suspend fun BaseViewModel.changeLineCountCoroutine(product: Product, fullCart: Int, viewId: String?, originalAmount: Long) {
    // This locally stored amount, not originalAmount, is what the server receives.
    val amount = B2GApplication.instance.customer.basketManager.getAmountForProduct(product.id)
    val response = serviceProvider.changeLineCount(Integer.valueOf(product.id), amount, fullCart).onNetworkResponse()
    if (response is ChangeCartResponse) {
        if (!response.message.isNullOrEmpty()) {
            B2GApplication.instance.customer.basketManager.showMessage(response.message.toString(), NotificationViewType.CART_WARNING_MESSAGE)
        }
        if (response.cart != null)
            B2GApplication.instance.customer.basketManager.updateCart(response.cart)
        // The server may grant a different amount than the one requested. The local amount is
        // overwritten only in that case, and the last event argument tells listeners about the
        // correction.
        if (amount != response.productAmount)
            B2GApplication.instance.customer.basketManager.updateAmountForProduct(
                    product.id,
                    response.productAmount
            )
        EventBus.getDefault().post(
                ProductAmountChangedEvent(product,
                        response.productAmount,
                        viewId,
                        amount != response.productAmount))
        // For example, an original amount of 2 and a local amount of 5 log a change of 3, based on
        // the requested amount.
        val amountChange = amount - originalAmount
        val deliveryAddress = B2GApplication.instance.customer.deliveryAddress
        // The query id is sent only while the search model holds a non-empty search.
        AnalyticsHelper.logProductAmountChangeEvent(product, amountChange, if (deliveryAddress != null && deliveryAddress.facility == Address.HD_FACILITY) FirebaseEvents.DeliveryType.Delivery.value else FirebaseEvents.DeliveryType.PickUp.value, if (algoliaSearchModel.search.isNotEmpty()) algoliaSearchModel.queryId else null)
    } else {
        // Reload the cart so the UI can fall back to the server's amount
        viewModelScope.launch {
            changeLineCountRefresh(product)
        }
    }
}
