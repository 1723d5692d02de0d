/*
 * Declares the single callback through which the shopping page reports a ShoppingPageEvents value
 * with an optional argument.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.ShoppingPageEvents

/**
 * Shopping (front) page events; the pick up time row's click comes through onEditPickUpTime.
 */
interface ShoppingPageListener : ListenerInterface, PickUpTimeClickListener {
    fun onShoppingPageEvent(event: ShoppingPageEvents, arg: Any? = null)
}
