/*
 * Fetches the cart with fullCart set to 0 and stores it if a Cart comes back. It then posts a
 * ProductAmountChangeFailEvent with whatever amount the basket holds at that point.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.Cart
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.ui.ProductAmountChangeFailEvent
import dk.telvetro.bilkatogo.util.onNetworkResponse

import org.greenrobot.eventbus.EventBus

suspend fun BaseViewModel.changeLineCountRefresh(product: Product) {
    val fullCart = 0
    val response = serviceProvider.getCart(fullCart).onNetworkResponse()
    if (response is Cart) {
        B2GApplication.instance.customer.basketManager.updateCart(response, true)
    }
    // This event is posted even when the fetch fails, and it then carries the unchanged local
    // amount.
    EventBus.getDefault().post(
        ProductAmountChangeFailEvent(
            product.id,
            B2GApplication.instance.customer.basketManager.getAmountForProduct(product.id)
        )
    )
}
