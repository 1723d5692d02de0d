/*
 * Reports a door access item click by its Int position rather than by event.
 */
package dk.telvetro.bilkatogo.ui.listener

interface HDDoorAccessOptionsListener : ListenerInterface {
    fun onDoorAccessItemClick(position : Int)
}
