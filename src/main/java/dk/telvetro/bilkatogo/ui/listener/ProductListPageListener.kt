/*
 * Merges ListenerInterface and BaseListPageListener; its own product list argument defaults to
 * null.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.ProductListPageEvents

interface ProductListPageListener : ListenerInterface, BaseListPageListener {
    fun onProductListEvent(event: ProductListPageEvents, arg: Any? = null)
}
