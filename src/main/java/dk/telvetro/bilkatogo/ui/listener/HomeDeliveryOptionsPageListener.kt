/*
 * Callback for HomeDeliveryOptionsPageEvents whose extra argument defaults to null when the caller
 * omits it.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.HomeDeliveryOptionsPageEvents

interface HomeDeliveryOptionsPageListener : ListenerInterface {
    fun onHDOptionsEvent(event: HomeDeliveryOptionsPageEvents, arg: Any? = null)
}
