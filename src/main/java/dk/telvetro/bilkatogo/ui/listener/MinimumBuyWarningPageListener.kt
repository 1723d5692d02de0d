/*
 * Minimum buy warning callback with a null-defaulting argument, plus onDismissed whose empty
 * default makes overriding optional.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.MinimumBuyWarningPageEvents

interface MinimumBuyWarningPageListener: ListenerInterface {
    fun onMinimumBuyWarningEvent(event: MinimumBuyWarningPageEvents, arg: Any? = null)
    fun onDismissed() {}
}
