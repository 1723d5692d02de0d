/*
 * Reloads the cart before checkout. Only when the response yields a Cart does it store it, copy
 * its delivery address to the customer, refresh the basket variables and repopulate the checkout
 * page.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import dk.telvetro.bilkatogo.manager.BasketManager
import dk.telvetro.bilkatogo.model.Cart
import dk.telvetro.bilkatogo.util.onNetworkResponse

internal suspend fun goToPayment(model: CheckoutViewModel, basketManager: BasketManager) {
    val obj = onNetworkResponse(
        model.serviceProvider.getCart(0),
    )
    if (obj is Cart) {
        basketManager.updateCart(obj, false)
        model.customer.deliveryAddress = obj.deliveryAddress
        basketManager.updateVariables()
        model.populateCheckoutPage()
    }
}
