/*
 * Callback for ProfileInformationPageEvents, whose extra argument is optional and defaults to null
 * when omitted.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.ProfileInformationPageEvents

interface ProfileInformationPageListener : ListenerInterface {
    fun onProfileInformationEvent(event: ProfileInformationPageEvents, arg: Any? = null)
}
