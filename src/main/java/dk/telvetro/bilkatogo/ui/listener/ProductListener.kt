/*
 * Product callbacks: a change reports the product with its originalAmount and optional viewId;
 * other events use Product.ProductEvents.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.model.Product

interface ProductListener: ListenerInterface {
    fun onProductChange(product: Product, originalAmount: Long, viewId: String? = null)
    fun onProductEvent(event: Product.ProductEvents, arg: Any?)
}
