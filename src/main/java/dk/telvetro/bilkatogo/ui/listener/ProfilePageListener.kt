/*
 * Callback for ProfilePageEvents with an optional argument that defaults to null.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.ProfilePageEvents

interface ProfilePageListener : ListenerInterface {
    fun onProfileEvent(event: ProfilePageEvents, arg: Any? = null)
}
