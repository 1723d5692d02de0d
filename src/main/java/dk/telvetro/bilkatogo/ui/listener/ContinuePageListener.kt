/*
 * Continue events carry no argument; onDismissed has an empty default, so overriding it is
 * optional.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.ContinuePageEvents

interface ContinuePageListener : ListenerInterface {
    fun onContinueEvent(event: ContinuePageEvents)
    fun onDismissed() {}
}
