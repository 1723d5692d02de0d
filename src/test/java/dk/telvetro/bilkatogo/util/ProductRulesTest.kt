/*
 * Drives the product rules through the basketManager of B2GApplication.instance. Each updateCart
 * replaces the cart that isBlockedByAge, isProductBlocked, getAmountForProduct and
 * getBottomNavBasketTitle then read. Every assertion therefore depends on the cart set just before
 * it.
 */
package dk.telvetro.bilkatogo.util

import com.google.gson.Gson
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.host.HostApplication
import dk.telvetro.bilkatogo.model.Cart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules a product tile and page rest on: who may buy a product, and what the basket tab shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class ProductRulesTest {

    private val basket get() = B2GApplication.instance.customer.basketManager

    private fun cart(json: String) = Gson().fromJson(json, Cart::class.java)

    @Test
    fun theVerifiedAgeAndTheBlockbitDecideWhetherAProductCanBeBought() {
        assertFalse(isProductBlocked(1, 4))

        // A verified code of 999 does not block an 18-year product (code 1).
        basket.updateCart(cart("""{"stat":{"verified_ageCode":999},"ageRestrictionEnabled":true,"blockbit":4}"""))
        assertFalse(isBlockedByAge(1))

        basket.updateCart(cart("""{"stat":{"verified_ageCode":2},"ageRestrictionEnabled":true,"blockbit":4}"""))
        // Verified code 2 means 16 by convertAgeCode. So here an 18-year product (1) is blocked, a
        // 16-year product (2) is not, and code 0 is not.
        assertTrue(isBlockedByAge(1))
        assertFalse(isBlockedByAge(2))
        assertFalse(isBlockedByAge(0))
        assertEquals("Du skal være 18 år for at købe varen", getBlockedMessage(1, 0, true))
        // 6 contains the cart's blockbit 4 as a bit and 1 does not, which decides these two.
        assertTrue(isProductBlocked(0, 6))
        assertFalse(isProductBlocked(0, 1))

        // With age checks off and blockbit 0, age code 1 with bit 4 is no longer blocked.
        basket.updateCart(cart("""{"stat":{"verified_ageCode":2},"ageRestrictionEnabled":false,"blockbit":0}"""))
        assertFalse(isProductBlocked(1, 4))

        assertEquals(listOf("18", "16", "15", "15"), listOf(1, 2, 3, 0).map(::convertAgeCode))
    }

    @Test
    fun theBasketTabShowsTheTotalOnlyWhileProductsAreInTheBasket() {
        basket.updateCart(cart("""{"stat":{"price":1800,"prod_amount":1},
            "lines":[{"lines":[{"orderlines":[{"quantity":1,"amount":800,"product":{"objectID":"10003"}}]}]}]}"""))
        assertEquals(1L, basket.getAmountForProduct("10003"))
        // stat.price is in hundredths: 1800 is shown as 18,00.
        assertEquals("18,00", getBottomNavBasketTitle())

        basket.updateCart(cart("""{"stat":{"price":1000,"prod_amount":0},"lines":[]}"""), true)
        assertEquals(0L, basket.getAmountForProduct("10003"))
        // prod_amount 0 makes the tab fall back to its Kurv label.
        assertEquals("Kurv", getBottomNavBasketTitle())

        basket.updateOptimisticVariables(800, 1)
        assertEquals("Kurv", getBottomNavBasketTitle())
        // Only the call with 1 takes the optimistic values into account, matching the cart's 1000
        // plus the optimistic 800, shown as 18,00.
        assertEquals("18,00", getBottomNavBasketTitle(1))
    }
}
