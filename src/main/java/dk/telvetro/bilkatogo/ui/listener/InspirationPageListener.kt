/*
 * Callback for InspirationPageEvents, where the extra argument is optional and defaults to null.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.InspirationPageEvents

interface InspirationPageListener : ListenerInterface {
    fun onInspirationPageEvent(event: InspirationPageEvents, arg: Any? = null)
}
