/*
 * Holds the data for the checkout summary as a PageItem: total price text, optional summary items,
 * secondary payments keyed by string, place and time text, and flags. The button view is attached
 * later through buttonComponent, and both methods do nothing until it is set.
 */
package dk.telvetro.bilkatogo.model

import com.google.android.material.button.MaterialButton
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.util.getCircularProgress
import dk.telvetro.bilkatogo.util.toggleCircularLoadState

class CheckoutSummaryContainer(
    var totalPrice: String,
    var totalSummaryItem: BasketSummaryItem? = null,
    var secondariesPayment: HashMap<String, String> = hashMapOf(),
    var amountSummaryItem: BasketSummaryItem? = null,
    var placeAndTime: String,
    val isBusinessPayment: Boolean = false,
    var hasSecondaryPaymentOption: Boolean = false,
    val marginTop: Int = 0
): PageItem {
    /**
     * Stays null until a view assigns it, so calls made before binding have no effect.
     */
    var buttonComponent: MaterialButton? = null

    fun setButtonState(isActivated: Boolean) {
        buttonComponent?.let {
            buttonComponent?.isActivated = isActivated
        }
    }

    /**
     * Passes toggleCircularLoadState a fresh getCircularProgress result and the go_to_payment
     * text, read from the application instance's resources.
     */
    fun setCircularLoadState() {
        buttonComponent?.let {
            it.toggleCircularLoadState(getCircularProgress(), B2GApplication.getInstance().resources.getText(R.string.go_to_payment).toString())
        }
    }

}
