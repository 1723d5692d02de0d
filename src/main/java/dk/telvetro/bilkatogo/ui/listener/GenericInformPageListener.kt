/*
 * Callback for GenericInformPageEvents, with an optional extra argument defaulting to null.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.GenericInformPageEvents

interface GenericInformPageListener: ListenerInterface {
    fun onGenericInformPageEvent(event: GenericInformPageEvents, arg: Any? = null)
}
