/*
 * Feeds BasketManager carts parsed by Gson from hand-built JSON and checks per-product amounts,
 * the total, the changed flag and the out-of-stock flag. All steps use one manager in order. A
 * first cart fills the amounts, a local edit survives an unforced update, and a forced update
 * replaces everything.
 */
package dk.telvetro.bilkatogo.manager

import com.google.gson.Gson
import dk.telvetro.bilkatogo.host.HostApplication
import dk.telvetro.bilkatogo.model.Cart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The basket's local amounts and change flag, which the basket page and checkout rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class BasketManagerTest {

    /**
     * Builds a cart with one category whose order lines pair each objectID with its quantity;
     * prod_amount is the sum of the quantities. For example, "20003" to 3 and "40001" to 2 give
     * prod_amount 5.
     */
    private fun cart(price: Long, oos: Boolean, vararg lines: Pair<String, Long>) = Gson().fromJson(
        """{"eid":200,"messages":[],"stat":{"price":$price,"oos":$oos,"prod_amount":${lines.sumOf { it.second }}},"lines":[{"headline":"Mejeri","type":"category",
            "lines":[{"orderlines":[${lines.joinToString(",") { """{"quantity":${it.second},"product":{"objectID":"${it.first}"}}""" }}]}]}]}""",
        Cart::class.java
    )

    @Test
    fun amountsComeFromTheFirstOrAForcedCartAndAChangedPriceOrStockMarksTheCartChanged() {
        val basket = BasketManager()
        basket.updateCart(cart(5400, false, "20003" to 3L, "40001" to 2L))
        assertEquals(3L, basket.getAmountForProduct("20003"))
        assertEquals(2L, basket.getAmountForProduct("40001"))
        // A product that is not in the cart reads as 0, not as an error.
        assertEquals(0L, basket.getAmountForProduct("10003"))
        // The total is 5, which is 3 + 2.
        assertEquals(5L, basket.getBasketProductAmount())

        // A later cart keeps the amounts the customer set locally, unless it is forced.
        basket.updateAmountForProduct("40001", 0)
        basket.updateCart(cart(5400, false, "20003" to 3L, "40001" to 2L))
        // Same price and same stock as before, so the cart does not count as changed.
        assertFalse(basket.hasCartChanged)
        assertEquals(0L, basket.getAmountForProduct("40001"))
        basket.updateCart(cart(1800, false, "20003" to 1L), forceUpdate = true)
        // The price dropping from 5400 to 1800 marks the cart changed.
        assertTrue(basket.hasCartChanged)
        assertEquals(1L, basket.getAmountForProduct("20003"))
        // A product missing from a forced cart drops to 0.
        assertEquals(0L, basket.getAmountForProduct("40001"))

        basket.updateCart(cart(1800, true, "20003" to 1L))
        // The price is unchanged at 1800, so the out-of-stock flag alone marks the change.
        assertTrue(basket.hasCartChanged)
        assertTrue(basket.hasOOSProduct())
    }
}
