/*
 * Callback for OrderDetailPageEvents with an optional argument defaulting to null.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.OrderDetailPageEvents

interface OrderDetailPageListener: ListenerInterface {
    fun onOrderDetailEvent(event: OrderDetailPageEvents, arg: Any? = null)
}
