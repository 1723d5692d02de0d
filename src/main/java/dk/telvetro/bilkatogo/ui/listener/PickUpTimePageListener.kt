/*
 * Callback for PickUpTimePageEvents; the nullable argument has no default, so callers pass it.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.PickUpTimePageEvents

interface PickUpTimePageListener : ListenerInterface {
    fun onPickUpTimeEvent(event: PickUpTimePageEvents, arg: Any?)
}
