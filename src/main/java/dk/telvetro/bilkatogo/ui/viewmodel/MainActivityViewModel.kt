/*
 * Adds one call, getInitialData, to the requests of BaseActivityViewModel; it loads data for every
 * customer and, only when logged in, the customer's own data.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import dk.telvetro.bilkatogo.application.B2GApplication

/**
 * The main activity's view model: the start-up requests of BaseActivityViewModel, and the data the
 * shop needs once the structure, notifications and category hierarchy are loaded.
 */
class MainActivityViewModel : BaseActivityViewModel() {

    /**
     * Loads the cart and the settings, and for a logged-in customer the profile and the
     * favourites.
     */
    fun getInitialData() {
        getCart()
        getSettings()
        if (B2GApplication.instance.isLoggedIn()) {
            getProfile()
            getFavoriteProducts()
        }
    }
}
