/*
 * Callback contract for AddressWashPageEvents; the extra argument may be omitted, defaulting to
 * null.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.AddressWashPageEvents

interface AddressWashPageListener: ListenerInterface {
    fun onAddressWashEvent(event: AddressWashPageEvents, arg: Any? = null)
}
