/*
 * Holds the texts of one information object for a sheet with two buttons, and turns each button
 * press into an event pair whose argument is always null.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import dk.telvetro.bilkatogo.model.InfoObject
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.ui.GenericInformPageEvents

/**
 * Shows an information object from the cart: its title, message and button text are read by the
 * layout, and the two buttons send their events to the sheet.
 */
class GenericInformViewModel : BaseViewModel() {

    val pageEvent = SingleLiveData<Pair<GenericInformPageEvents, Any?>>()

    var infoObjectTitle: String? = null
    var infoObjectMessage: String? = null
    var infoObjectButtonText: String? = null

    /**
     * Copies the three texts once. Nothing here refreshes them if the information object changes
     * later.
     */
    fun setInfoObject(infoObject: InfoObject) {
        infoObjectTitle = infoObject.title
        infoObjectMessage = infoObject.message
        infoObjectButtonText = infoObject.buttonText
    }

    // The button with the information object's text: choose another delivery form.
    fun onConfirmClick() {
        pageEvent.value = Pair(GenericInformPageEvents.OnSelectAnotherDeliveryForm, null)
    }

    fun onCancelClick() {
        pageEvent.value = Pair(GenericInformPageEvents.OnCancel, null)
    }
}
