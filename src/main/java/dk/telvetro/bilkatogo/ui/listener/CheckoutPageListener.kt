/*
 * Callback for CheckoutPageEvents; the nullable argument has no default and must be passed.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.CheckoutPageEvents

interface CheckoutPageListener : ListenerInterface {
    fun onCheckoutEvent(event: CheckoutPageEvents, arg: Any?)
}
