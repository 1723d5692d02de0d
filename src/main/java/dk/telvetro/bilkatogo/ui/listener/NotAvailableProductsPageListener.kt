/*
 * Callback for NotAvailableProductsPageEvent, with an optional extra argument that defaults to
 * null when omitted.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.NotAvailableProductsPageEvent

interface NotAvailableProductsPageListener: ListenerInterface {
    fun onNotAvailableProductsEvent(event: NotAvailableProductsPageEvent, arg: Any? = null)
}
