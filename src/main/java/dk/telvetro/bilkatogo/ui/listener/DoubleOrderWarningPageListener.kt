/*
 * Callback for DoubleOrderWarningPageEvents, with an extra argument that defaults to null when
 * omitted.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.DoubleOrderWarningPageEvents

interface DoubleOrderWarningPageListener : ListenerInterface {
    fun onDoubleOrderWarningPageEvent(event: DoubleOrderWarningPageEvents, arg: Any? = null)
}
