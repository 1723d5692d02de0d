/*
 * Checks a zipcode against the backend and reports the outcome to the page through
 * zipcodeEventLiveData.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import androidx.lifecycle.viewModelScope

import dk.telvetro.bilkatogo.model.CheckZipcodeResponse
import dk.telvetro.bilkatogo.model.IposenErrorResponse
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.ZipcodeInfo
import dk.telvetro.bilkatogo.ui.ZipcodePageEvents
import dk.telvetro.bilkatogo.util.onNetworkResponse

import kotlinx.coroutines.launch

class ZipcodeViewModel: BaseViewModel() {

    val zipcodeEventLiveData = SingleLiveData<Pair<ZipcodePageEvents,Any?>>()

    fun onContinue(zipcode: String){

        viewModelScope.launch {
            // This is called with isSuppressGenericError = true; a result that is neither of the
            // two types below posts no event.
            val result = onNetworkResponse(serviceProvider.checkZipcode(zipcode), isSuppressGenericError = true)
            if(result is CheckZipcodeResponse)
                // A null customerInfo or pickupZoneId becomes an empty string in the ZipcodeInfo
                // sent with OnZipcodeExists.
                zipcodeEventLiveData.value = Pair(ZipcodePageEvents.OnZipcodeExists, ZipcodeInfo(
                    result.zipcode,
                    result.city,
                    result.customerInfo ?: "",
                    result.valid,
                    result.limited,
                    result.pickupZoneId ?: "" ))
            else if(result is IposenErrorResponse)
                // The error's msg is passed along as the event argument.
                zipcodeEventLiveData.value = Pair(ZipcodePageEvents.OnZipcodeNotExist , result.msg)
        }
    }

}
