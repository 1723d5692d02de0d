/*
 * Callback for ProductDetailPageEvents, with an optional extra argument that defaults to null.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.ProductDetailPageEvents

interface ProductDetailPageListener : ListenerInterface {
    fun onProductDetailEvent(event: ProductDetailPageEvents, arg: Any? = null)
}
