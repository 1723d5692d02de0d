/*
 * Carries a login, signup or profile update from the identity provider's web flow to the backend
 * and then to shared app state. `createUpdateUser` runs first. Its response is later passed to
 * `getProfileAndOrganisation`, or `getProfile` is called after a profile edit. Both load the
 * profile through `loadProfile`. Results go out on `gigyaIDPeventLiveData`, and cart results that
 * arrive through the general listener are rerouted there too. The token, tracking ID, user ID,
 * profile and organisations are all written to the application's preferences or customer.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import androidx.lifecycle.viewModelScope

import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.CartEvents
import dk.telvetro.bilkatogo.model.CreateUpdateUserResponse
import dk.telvetro.bilkatogo.model.IposenB2BOrganisationResponse
import dk.telvetro.bilkatogo.model.IposenProfileResponse
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.ui.GigyaIDPEvents
import dk.telvetro.bilkatogo.ui.listener.GeneralPageListener
import dk.telvetro.bilkatogo.util.LoginFor
import dk.telvetro.bilkatogo.util.onNetworkResponse

import kotlinx.coroutines.launch

/**
 * Finishes a login, signup or profile update made in the identity provider's web flow: the
 * backend creates or updates the user from the flow's token, then the profile and the B2B
 * organisations are loaded.
 */
class GigyaIDPViewModel : BaseViewModel() {

    /**
     * Its event pairs are OnCreateUpdateUser or OnCreateUpdateUserFail with the response,
     * OnProfileAndOrganisationResponse with the create/update response, OnProfileUpdated with
     * null, and OnCartResponse with the cart result.
     */
    val gigyaIDPeventLiveData = SingleLiveData<Pair<GigyaIDPEvents, Any?>>()

    // The cart is loaded only to go on to the store selection, so its result ends that path.
    override var generalPageEventListener: GeneralPageListener = object : GeneralPageListener {
        override fun onEvent(event: Any?, arg: Any?) {
            if (event == CartEvents.OnCartLoaded || event == CartEvents.OnCartLoadFail)
                gigyaIDPeventLiveData.value = Pair(GigyaIDPEvents.OnCartResponse, arg)
            else
                generalPageEventLiveData.value = Pair(event, arg)
        }

        // Product callbacks are ignored on this page.
        override fun onProductChange(product: Product, originalAmount: Long, viewId: String?) {}

        override fun onProductEvent(event: Product.ProductEvents, arg: Any?) {}
    }

    /**
     * Creates or updates the user from [idToken], the token that the web flow ends with, or from
     * the saved token when the flow gave none. A new login also logs in automatically next time.
     */
    fun createUpdateUser(loginFor: LoginFor, idToken: String? = null) {
        val preferences = B2GApplication.instance.preferences
        // A new token overwrites the saved one before it is read, so the request always uses the
        // newest token.
        idToken?.let { preferences.jwt = it }
        val jwt = preferences.jwt
        if (jwt == null) {
            // With no new token and none saved, the failure is sent with a null argument and no
            // request is made.
            gigyaIDPeventLiveData.value = Pair(GigyaIDPEvents.OnCreateUpdateUserFail, null)
            return
        }
        viewModelScope.launch {
            // The second argument is true only when the login is for authentication.
            val response = onNetworkResponse(serviceProvider.createUpdateUser(jwt, loginFor == LoginFor.Authentication))
            if (response is CreateUpdateUserResponse) {
                // The tracking ID is stored only the first time; an existing one is never replaced
                // by a later response.
                if (preferences.TID == null)
                    response.trackingID?.let { preferences.TID = it }
                gigyaIDPeventLiveData.value = Pair(GigyaIDPEvents.OnCreateUpdateUser, response)
            } else {
                // The argument is whatever `onNetworkResponse` returned, such as an error object.
                gigyaIDPeventLiveData.value = Pair(GigyaIDPEvents.OnCreateUpdateUserFail, response)
            }
        }
    }

    private suspend fun loadProfile() {
        // A failed profile request is ignored here. The profile is left as it was, and the callers
        // still send their events.
        val response = onNetworkResponse(serviceProvider.getProfile())
        if (response is IposenProfileResponse) {
            B2GApplication.instance.customer.profile = response.profile
            // This is called for every profile response, with null when the profile has no uid.
            AnalyticsHelper.setUID(response.profile?.uid)
            val preferences = B2GApplication.instance.preferences
            // The user ID is written only once and is never overwritten by a later profile.
            if (preferences.iposenUserID == null && response.profile?.uid != null)
                preferences.iposenUserID = response.profile?.uid
        }
    }

    /**
     * Loads the profile and the organisations the user may shop for, then sends
     * OnProfileAndOrganisationResponse with [createUpdateUserResponse].
     */
    fun getProfileAndOrganisation(createUpdateUserResponse: CreateUpdateUserResponse) {
        viewModelScope.launch {
            // The profile finishes loading before the organisations are requested, because the two
            // run one after the other in the same coroutine.
            loadProfile()
            val response = onNetworkResponse(serviceProvider.getB2BOrganisation())
            // Any response that is not an organisation list sets organisations to null, which
            // clears an earlier list.
            B2GApplication.instance.customer.organisations =
                (response as? IposenB2BOrganisationResponse)?.organizations
            // This event is sent whether or not either load succeeded.
            gigyaIDPeventLiveData.value = Pair(GigyaIDPEvents.OnProfileAndOrganisationResponse, createUpdateUserResponse)
        }
    }

    /**
     * Loads the updated profile, then sends OnProfileUpdated.
     */
    fun getProfile() {
        viewModelScope.launch {
            loadProfile()
            gigyaIDPeventLiveData.value = Pair(GigyaIDPEvents.OnProfileUpdated, null)
        }
    }
}
