/*
 * Sets the customer's delivery address and basket through Gson-built models, then reads the
 * minimum-buy progress, its text and the pick-up title from one MinimumBuyWarningViewModel. The
 * model is reused after each choose call, so each check reflects the state that was set last.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import com.google.gson.Gson
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.host.HostApplication
import dk.telvetro.bilkatogo.model.Address
import dk.telvetro.bilkatogo.model.Cart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The minimum-buy warning: how far the basket is from the chosen place's minimum, and where it is. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class MinimumBuyWarningViewModelTest {

    /**
     * facility and minimum_buy go on the address. The cart carries only minimum_left and its text,
     * so no products are involved.
     */
    private fun choose(facility: Int, minimumBuy: Long, minimumLeft: Long) {
        val customer = B2GApplication.instance.customer
        customer.deliveryAddress = Gson().fromJson(
            """{"id":"1","name":"Afhentning Aarhus","address":"Hasselager Centervej 1","zip":"8260","city":"Viby J","facility":$facility,"minimum_buy":$minimumBuy}""",
            Address::class.java
        )
        customer.basketManager.updateCart(Gson().fromJson(
            """{"eid":200,"messages":[],"stat":{"minimum_left":$minimumLeft,"minimum_left_text":"Køb for mere"}}""", Cart::class.java
        ))
    }

    @Test
    fun theProgressIsTheShareOfTheMinimumBoughtAndTheTitleFollowsTheDeliveryForm() {
        choose(facility = 2, minimumBuy = 50000, minimumLeft = 20000)
        val model = MinimumBuyWarningViewModel()
        // Bought so far: 50000 - 20000 = 30000 of 50000, which is 60 per cent.
        assertEquals(60, model.getMinimumBuy().progress)
        assertEquals("Køb for mere", model.getMinimumBuy().text)
        assertTrue(B2GApplication.instance.customer.basketManager.hasMinimumBuy())
        // Facility 2 gives the pick-up title, and facility 8 gives the delivery-address title.
        assertEquals(B2GApplication.instance.getString(R.string.pick_up_location), model.getPickupLocation().title)

        choose(facility = 8, minimumBuy = 50000, minimumLeft = 0)
        // With nothing left to buy, progress is full and the basket no longer has a minimum to
        // reach.
        assertEquals(100, model.getMinimumBuy().progress)
        assertFalse(B2GApplication.instance.customer.basketManager.hasMinimumBuy())
        assertEquals(B2GApplication.instance.getString(R.string.delivery_address), model.getPickupLocation().title)

        choose(facility = 2, minimumBuy = 0, minimumLeft = 0)
        // With no minimum at all, progress is 0 rather than 100.
        assertEquals(0, model.getMinimumBuy().progress)
    }
}
