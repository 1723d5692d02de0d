/*
 * Handles password login for an email set beforehand. onBackendLogin skips empty passwords, sends
 * email and password to the backend, and emits OnAuthSuccess with the profile name only when the
 * result is an IposenLegacyAuthResponse. onForgetPasswordClick emits OnForgetPassword with the
 * email. email is lateinit and must be assigned before either method runs, or reading it throws
 * UninitializedPropertyAccessException.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dk.telvetro.bilkatogo.api.backend.BackendAPIProvider
import dk.telvetro.bilkatogo.model.IposenLegacyAuthResponse
import dk.telvetro.bilkatogo.model.LegacyAuthenticationRequest
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.ui.BackendLoginPageEvents
import dk.telvetro.bilkatogo.util.onNetworkResponse

import kotlinx.coroutines.launch

class BackendLoginViewModel : ViewModel() {
    private val serviceProvider: BackendAPIProvider by lazy { BackendAPIProvider.getInstance() }
    lateinit var email :String
    /**
     * The Any? payload is the profile name for OnAuthSuccess and the email for OnForgetPassword.
     */
    val loginEventLiveData = SingleLiveData<Pair<BackendLoginPageEvents, Any?>>()

    fun onBackendLogin(password: String) {
        if (password.isEmpty()) return
        iposenLogin(password)
    }


    private fun iposenLogin(
        password: String
    ) {
        viewModelScope.launch {

            val result = serviceProvider.iposenLogin(
                LegacyAuthenticationRequest(
                    email,
                    password
                )
            ).onNetworkResponse()
            if (result is IposenLegacyAuthResponse) {
                loginEventLiveData.value = BackendLoginPageEvents.OnAuthSuccess to
                        result.profile.name
            }
        }
    }

    fun onForgetPasswordClick() {
        loginEventLiveData.value = BackendLoginPageEvents.OnForgetPassword to
                (email)

    }
}
