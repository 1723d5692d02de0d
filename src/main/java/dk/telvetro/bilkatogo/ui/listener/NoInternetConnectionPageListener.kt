/*
 * Callback for NoInternetConnectionPageEvent that passes only the event, with no extra argument.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.NoInternetConnectionPageEvent

interface NoInternetConnectionPageListener : ListenerInterface {
    fun onNoInternetConnectionEvent(event: NoInternetConnectionPageEvent)
}
