/*
 * Builds the two items the minimum-purchase warning sheet shows and turns its two buttons into
 * single events on pageEvent. Both items are read fresh from the customer's delivery address and
 * cart on each call, and nothing is kept between calls.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.Address
import dk.telvetro.bilkatogo.model.MinimumBuyProgressItem
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.TwoLineDefaultItem
import dk.telvetro.bilkatogo.ui.MinimumBuyWarningPageEvents
import dk.telvetro.bilkatogo.util.getDeliveryAddressText

/**
 * Warns that the basket is below the minimum purchase of the chosen delivery address. The sheet
 * shows the address and how far the basket is from the minimum; both are read from the customer
 * when the sheet binds them.
 */
class MinimumBuyWarningViewModel : BaseViewModel() {

    val pageEvent = SingleLiveData<Pair<MinimumBuyWarningPageEvents, Any?>>()

    /**
     * The chosen pick-up place, or the delivery address for home delivery (facility 8).
     */
    fun getPickupLocation(): TwoLineDefaultItem {
        val resources = B2GApplication.instance.resources
        // A customer without a delivery address counts as pick-up.
        val isHomeDelivery = B2GApplication.instance.customer.deliveryAddress?.facility == Address.HD_FACILITY
        return TwoLineDefaultItem(
            resources.getString(if (isHomeDelivery) R.string.delivery_address else R.string.pick_up_location),
            getDeliveryAddressText(),
            "baseline_location_on_24",
            ""
        )
    }

    /**
     * The same progress as the basket shows: the share of the minimum already bought, e.g. a
     * minimum of 500 with 200 left gives 60.
     */
    fun getMinimumBuy(): MinimumBuyProgressItem {
        // Without an address the minimum is 0, and the progress is then always 0.
        val minimumBuy = B2GApplication.instance.customer.deliveryAddress?.minimumBuy ?: 0L
        val stat = B2GApplication.instance.customer.basketManager.cart?.stat
        // Without cart stats nothing counts as left, so a minimum of 500 shows 100.
        val minimumLeft = stat?.minimumLeft ?: 0L
        // The share is truncated toward zero: a minimum of 500 with 333 left gives 33.4, shown as
        // 33.
        val progress = if (minimumBuy > 0) (((minimumBuy - minimumLeft).toFloat() / minimumBuy) * 100).toInt() else 0
        // The text is empty when the cart has no stats.
        return MinimumBuyProgressItem(stat?.minimumLeftText ?: "", progress)
    }

    fun onOKClick() {
        pageEvent.value = Pair(MinimumBuyWarningPageEvents.OnOK, null)
    }

    /**
     * The customer would rather change where or how to get the order.
     */
    fun onDeliveryFormClick() {
        pageEvent.value = Pair(MinimumBuyWarningPageEvents.OnGoToStoreSelection, null)
    }
}
