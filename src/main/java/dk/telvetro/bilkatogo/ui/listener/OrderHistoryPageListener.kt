/*
 * Callback for OrderHistoryPageEvents, whose extra argument defaults to null when omitted.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.OrderHistoryPageEvents

interface OrderHistoryPageListener: ListenerInterface {
    fun onOrderHistoryEvent(event: OrderHistoryPageEvents, arg: Any? = null)
}
