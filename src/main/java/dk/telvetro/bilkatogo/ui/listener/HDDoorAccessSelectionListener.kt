/*
 * Callback for HDDoorAccessPageEvents with a nullable argument that has no default value.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.HDDoorAccessPageEvents

interface HDDoorAccessSelectionListener : ListenerInterface {
    fun onDoorAccessEvent(event: HDDoorAccessPageEvents, arg: Any?)
}
