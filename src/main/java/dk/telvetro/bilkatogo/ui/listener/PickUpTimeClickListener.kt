/*
 * Single no-argument callback, onEditPickUpTime, carrying no event type or payload.
 */
package dk.telvetro.bilkatogo.ui.listener

interface PickUpTimeClickListener : ListenerInterface {
        fun onEditPickUpTime()
    }
