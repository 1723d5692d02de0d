/*
 * Callback taking StoreSelectionPageEvents and a nullable argument that must be passed explicitly.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.StoreSelectionPageEvents

interface PickUpStoreListener : ListenerInterface {
    fun onStoreEvent(event: StoreSelectionPageEvents, arg: Any?)
}
