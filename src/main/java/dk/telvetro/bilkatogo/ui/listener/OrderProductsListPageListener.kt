/*
 * Extends ProductListPageListener, so implementers handle order product list, product list and
 * base list events.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.OrderProductsListPageEvents

interface OrderProductsListPageListener : ProductListPageListener {
    fun onOrderProductsListLEvent(event: OrderProductsListPageEvents, arg: Any? = null)
}
