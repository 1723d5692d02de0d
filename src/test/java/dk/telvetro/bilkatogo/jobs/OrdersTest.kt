/*
 * Places a real order through backend calls before the app starts: three basket lines, a delivery
 * slot for the next day, a payment initiated and then marked paid. It then walks the app from the
 * profile tab into the order history, the order's details, its product list and the
 * copy-into-basket action. Money is compared by formatting backend amounts the way the screens
 * show them, not by fixed strings. The private helpers find a visible text by substring and click
 * the nearest clickable view around it.
 */
package dk.telvetro.bilkatogo.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.host.AppTest
import dk.telvetro.bilkatogo.host.StandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

/** The order history, an order's details and receipt, its products, and copying it into the basket. */
class OrdersTest : AppTest() {

    @Test
    fun anOrderIsShownWithItsDetailsAndProducts() {
        signIn()
        backend("shop/v6/ChangeLineCount?productId=10001&count=10")
        backend("shop/v6/ChangeLineCount?productId=20006&count=8")
        backend("shop/v6/ChangeLineCount?productId=40002&count=6")
        backend("shop/v1/SetDeliveryDate?deliveryDate=${LocalDate.now().plusDays(1)}&intervalStart=08:00&intervalEnd=10:00")
        val orderId = JsonParser.parseString(
            backend("payment/initiate", "{\"accept_url\":\"https://shop.example/success\",\"cancel_url\":\"https://shop.example/fail\"}")
        ).asJsonObject.get("orderId").asString
        // markPaid must return true; the emptied basket that follows shows the paid order took the
        // basket's lines.
        assertTrue(StandIns.backend.markPaid(orderId))
        assertEquals(0, basketAmount())
        val paid = backendGet("shop/v7/OrderDetails?orderId=$orderId").getAsJsonObject("order").get("orderedPrice").asLong

        val main = startApp()
        main.findViewById<View>(R.id.navigation_profile)!!.performClick()
        click(main, app.getString(R.string.order_summary))
        // The history shows what the order cost.
        runUntil { findContaining(main.window.decorView, "%d,%02d".format(paid / 100, paid % 100)) }
            ?: throw AssertionError("no amount; shown: ${visibleTexts(main)}")
        clickContaining(main.window.decorView, orderId)
        waitForText(main, "Tak for din bestilling")
        // Danskvand's offer (6 x 2,00) is drawn once, on its line, and counted once in the summary's "Rabat".
        waitForText(main, "Rabat")
        assertEquals(2, visibleTexts(main).count { it == "-12,00" })
        click(main, app.getString(R.string.add_all_items_to_cart))
        waitForText(main, "Økologiske bananer")
        waitForText(main, "Æg 10 stk. frilandsæg")
        assertFalse(visibleTexts(main).contains(app.getString(R.string.item_product_default_sold_out)))

        // Copying the order puts its lines in the basket, and the bottom navigation shows the basket's total.
        click(main, app.getString(R.string.add_all_from_order))
        // basketLines maps product id to quantity. The isNotEmpty check keeps runUntil waiting
        // until the copied lines have reached the backend.
        assertEquals(mapOf("10001" to 10L, "20006" to 8L, "40002" to 6L), runUntil { basketLines().takeIf { it.isNotEmpty() } })
        val total = backendGet("shop/v6/Cart").getAsJsonObject("stat").get("price").asLong.let { "%d,%02d".format(it / 100, it % 100) }
        // The title is compared inside the block, so the wait lasts until the navigation item
        // shows the same total as the backend's cart.
        assertEquals(total, runUntil { main.binding.bottomNavigation.menu.findItem(R.id.navigation_basket).title.toString().takeIf { it == total } })
    }

    /**
     * Waits for a visible text containing the given text, then climbs its parents to the first
     * clickable one, since the text view itself may not take clicks. If no ancestor is clickable,
     * the topmost view reached is clicked anyway.
     */
    private fun clickContaining(root: View, text: String) {
        var view: View = runUntil { findContaining(root, text) }
            ?: throw AssertionError("Nothing shows $text; shown: ${visibleTexts(root)}")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        runUntil(1) { null }
    }

    /**
     * Depth-first, in child order, returning the first match. A view that isn't VISIBLE cuts off
     * its whole subtree, so text under a hidden container is never found.
     */
    private fun findContaining(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.contains(text) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findContaining(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Reads prod_amount from the cart's stat object, which the test expects to be 0 right after
     * payment.
     */
    private fun basketAmount(): Int =
        JsonParser.parseString(backend("shop/v6/Cart")).asJsonObject.getAsJsonObject("stat").get("prod_amount").asInt
}
