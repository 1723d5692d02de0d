/*
 * Turns the three buttons of the UnAvailableHDAddress page into one-shot events: each handler
 * posts its own UnAvailableHDAddressPageEvents value with a null argument to pageEvent, which the
 * page observes.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.ui.UnAvailableHDAddressPageEvents

class UnAvailableHDAddressViewModel: BaseViewModel() {

    val pageEvent = SingleLiveData<Pair<UnAvailableHDAddressPageEvents,Any?>>()

    fun onCancelClick(){
        pageEvent.value = Pair(UnAvailableHDAddressPageEvents.OnCancel, null)
    }

    fun onGetNotifiedForZipcodeClick(){
        pageEvent.value = Pair(UnAvailableHDAddressPageEvents.OnGetNotifiedForZipcode, null)
    }

    fun onSelectAnotherDeliveryForm(){
        pageEvent.value = Pair(UnAvailableHDAddressPageEvents.OnSelectAnotherDeliveryForm, null)
    }
}
