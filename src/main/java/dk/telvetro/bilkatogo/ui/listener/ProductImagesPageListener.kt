/*
 * Callback for ProductImagesPageEvents, with an optional extra argument that defaults to null.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.ProductImagesPageEvents

interface ProductImagesPageListener : ListenerInterface {
    fun onProductImagesEvent(event: ProductImagesPageEvents, arg: Any? = null)
}
