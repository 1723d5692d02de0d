/*
 * Callback for HDAddressPageEvents; the extra argument defaults to null when not given.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.HDAddressPageEvents

interface HDAddressPageListener : ListenerInterface {
    fun onHDAddressEvent(event: HDAddressPageEvents, arg: Any? = null)
}
