/*
 * Checks an email entered on the welcome page: onContinueWithEmail validates the address locally,
 * and only a valid one starts the backend check, whose outcome is posted to
 * userWelcomePageEventLiveData.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dk.telvetro.bilkatogo.api.backend.BackendAPIProvider
import dk.telvetro.bilkatogo.model.AuthenticationResponse
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.UserEmail
import dk.telvetro.bilkatogo.ui.UserWelcomePageEvents
import dk.telvetro.bilkatogo.util.onNetworkResponse

import kotlinx.coroutines.launch

class UserWelcomeViewModel: ViewModel() {
    private val serviceProvider: BackendAPIProvider by lazy {
        BackendAPIProvider.getInstance()
    }

    val userWelcomePageEventLiveData = SingleLiveData<Pair<UserWelcomePageEvents,Any?>>()

    fun onContinueWithEmail(email: String){
        // An empty string, or one that does not match Android's EMAIL_ADDRESS pattern, goes back
        // to the page as OnInvalidEmailEntered with the email attached, and no request is made.
        if (email.isEmpty() || !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            userWelcomePageEventLiveData.value = Pair(UserWelcomePageEvents.OnInvalidEmailEntered,email)
            return
        }
        userWelcomePageEventLiveData.value = Pair(UserWelcomePageEvents.OnShowProgressBar, null)
        checkUserEmail(email)
    }

    private  fun checkUserEmail(email: String) {
            // This runs in viewModelScope, so the request is cancelled when the ViewModel is
            // cleared, and the LiveData values are set on the main thread.
            viewModelScope.launch{
                    val response = serviceProvider.checkUserEmail(UserEmail(email))
                    val result = onNetworkResponse(response)
                    // OnResponseReceived is posted whatever the result; OpenIDP follows only for
                    // an AuthenticationResponse and carries the email and the response.
                    userWelcomePageEventLiveData.value = (Pair(UserWelcomePageEvents.OnResponseReceived, null))

                if(result is AuthenticationResponse)
                    //should redirect to provider
                    userWelcomePageEventLiveData.value = (Pair(UserWelcomePageEvents.OpenIDP, arrayOf(email,result)))
            }
    }
}
