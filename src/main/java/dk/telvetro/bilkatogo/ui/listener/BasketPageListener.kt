/*
 * Callback contract for BasketPageEvents with an optional argument that defaults to null.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.BasketPageEvents

interface BasketPageListener : ListenerInterface {
    fun onBasketEvent(event: BasketPageEvents, arg: Any? = null)
}
