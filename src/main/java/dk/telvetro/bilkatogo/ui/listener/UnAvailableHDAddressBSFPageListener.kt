/*
 * Declares the one callback through which that sheet passes an UnAvailableHDAddressPageEvents
 * value and an optional argument to its handler.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.UnAvailableHDAddressPageEvents

/**
 * Events of the sheet telling that home delivery is not available at an address; arg defaults to
 * null.
 */
interface UnAvailableHDAddressBSFPageListener : ListenerInterface {
    fun onUnavailableHDAddressEvent(event: UnAvailableHDAddressPageEvents, arg: Any? = null)
}
