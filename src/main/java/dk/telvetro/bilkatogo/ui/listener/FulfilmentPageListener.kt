/*
 * Callback for FulfilmentPageEvents whose nullable argument must be supplied, having no default.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.FulfilmentPageEvents

interface FulfilmentPageListener : ListenerInterface {
    fun onFulfilmentEvent(event: FulfilmentPageEvents, arg: Any?)
}
