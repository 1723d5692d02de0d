/*
 * Drives a two-step recovery flow for the account named by the constructor's email.
 * onForgetPassword asks the backend for a PIN, publishes the reply's msg to infoText and emits
 * OnSmsSent. onLoginWithPin then sends that PIN with the same email and emits OnLoggedInWithPin
 * carrying the returned profile. Any other result type emits nothing.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dk.telvetro.bilkatogo.api.backend.BackendAPIProvider
import dk.telvetro.bilkatogo.model.IposenLegacyAuthResponse
import dk.telvetro.bilkatogo.model.IposenResponse
import dk.telvetro.bilkatogo.model.LegacyAuthPinRequest
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.UserEmail
import dk.telvetro.bilkatogo.ui.BackendForgetPasswordPageEvents
import dk.telvetro.bilkatogo.util.onNetworkResponse

import kotlinx.coroutines.launch

class BackendForgetPasswordViewModel(
    val email: String
) : ViewModel() {
    private val serviceProvider: BackendAPIProvider by lazy { BackendAPIProvider.getInstance() }
    val legacyEventLiveData = SingleLiveData<Pair<BackendForgetPasswordPageEvents, Any?>>()
    val infoText = MutableLiveData<String>()

    fun onForgetPassword() {
        viewModelScope.launch {
            val result = serviceProvider.legacyPin(UserEmail(email)).onNetworkResponse()
            if (result is IposenResponse) {
                infoText.value = result.msg
                legacyEventLiveData.value = BackendForgetPasswordPageEvents.OnSmsSent to null
            }
        }
    }

    fun onLoginWithPin(pin: String) {
        // Empty input returns without a request. Callers must pass digits only, since toInt throws
        // on other text, and leading zeros are lost ("0123" is sent as 123).
        if (pin.isEmpty()) return
        viewModelScope.launch {
            val result = serviceProvider.legacyAuthenticationPin(
                LegacyAuthPinRequest(
                    email,
                    pin.toInt()
                )
            ).onNetworkResponse()
            if (result is IposenLegacyAuthResponse) {
                legacyEventLiveData.value = BackendForgetPasswordPageEvents.OnLoggedInWithPin to
                        result.profile
            }
        }
    }
}
