/*
 * An abstract class rather than an interface, so it can give onBaseListEvent an empty body.
 * Subclasses still must implement onUpsellEvent, the page's own callback.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.BaseListPageEvents
import dk.telvetro.bilkatogo.ui.UpsellCheckoutPageEvents

/**
 * Upsell page events. The page is a product list without filters, so base list events are
 * ignored unless an implementer overrides onBaseListEvent.
 */
abstract class UpsellCheckoutPageListener : ListenerInterface, BaseListPageListener {
    abstract fun onUpsellEvent(event: UpsellCheckoutPageEvents, arg: Any? = null)

    override fun onBaseListEvent(event: BaseListPageEvents, arg: Any?) {}
}
