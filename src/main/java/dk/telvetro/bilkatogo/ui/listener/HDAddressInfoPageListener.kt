/*
 * Callback for HDAddressInfoPageEvents, with an optional extra argument that defaults to null.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.HDAddressInfoPageEvents

interface HDAddressInfoPageListener : ListenerInterface {
    fun onAddressInfoEvent(event: HDAddressInfoPageEvents, arg: Any? = null)
}
