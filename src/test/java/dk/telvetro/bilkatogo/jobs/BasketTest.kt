/*
 * Drives the basket screen against the backend: lines, totals and offer prices, a wrong and a
 * right voucher code, swiping a line away, the checkout checks and emptying the basket, then a
 * loyalty section with no programs. Each UI step is followed by a read of the backend cart,
 * through lineIds or backendGet, to confirm the change reached it. The first test changes a shared
 * catalogue entry and puts it back in finally, so later tests still see the cucumber in stock.
 */
package dk.telvetro.bilkatogo.jobs

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.ui.fragment.BasketFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.servers.Catalogue

class BasketTest : BasketJobs() {

    /**
     * Flattens the cart's nested groups (lines, then lines, then orderlines) into product
     * objectIDs in backend order, so assertions check both which lines are left and their order.
     */
    private fun lineIds() = backendGet("shop/v6/Cart").getAsJsonArray("lines")
        .flatMap { it.asJsonObject.getAsJsonArray("lines") }
        .flatMap { it.asJsonObject.getAsJsonArray("orderlines") }
        .map { it.asJsonObject.getAsJsonObject("product").get("objectID").asString }

    @Test
    fun linesTotalsVouchersSwipeWarningsAndEmptying() {
        // The cucumber sells out after it was put in the basket.
        val cucumber = Catalogue.storeData(Catalogue.byId.getValue("10003"), "1001")!!
        // The catalogue entry is shared, so finally restores inStock even when an assertion fails
        // part way.
        try {
            val main = basketWith("40001" to 2, "20003" to 3, "10003" to 1)
            // Set only after basketWith, so the cucumber goes into the basket while in stock and
            // is then shown under the sold-out heading.
            cucumber.addProperty("inStock", false)
            waitForText(main, "Skyr naturel")
            // Cola 2 x 18,00 with 2 x 3,00 deposit, skyr 3 x 21,95 on offer at 18,00, the cucumber sold out;
            // the stand-in's total: 36 + 54 + 8 + 6 deposit + 10 pick-up fee.
            val texts = visibleTexts(main)
            // -11,85 is the skyr offer's saving: the before-price 65,85 less the 54,00 paid.
            listOf("Sodavand cola 1,5 l", "36.-", "Før 65,85", "54.-", "Udsolgte varer", "Agurk", "Udsolgt",
                "Varer (6)", "-11,85", "Pant", "6,00", "Afhentning", "10,00", "114.-")
                .forEach { assertTrue("$it in $texts", it in texts) }
            assertFalse("no before-price without an offer", "Før 36,00" in texts)

            click(main, "Tilføj rabatkode")
            // The first EditText found in any open sheet is taken to be the code field.
            val code = sheets().firstNotNullOf { findView(it, EditText::class.java) }
            code.setText("FORKERT")
            tapInSheet("Tilføj")
            inSheet("Rabatkoden FORKERT findes ikke")
            code.setText("JUL25")
            tapInSheet("Tilføj")
            waitForText(main, "Rabatkode JUL25")
            // The voucher takes 25,00 off: 114 falls to 89.
            waitForText(main, "89.-")
            assertEquals("[\"JUL25\"]", backendGet("shop/v6/Cart").getAsJsonObject("stat").get("vouchers").toString())
            (waitForText(main, "JUL25").parent as View).findViewById<View>(R.id.imgRemove)!!.performClick()
            waitForText(main, "114.-")
            assertEquals("[]", backendGet("shop/v6/Cart").getAsJsonObject("stat").get("vouchers").toString())

            // Swiping the cola line away.
            val basket = main.supportFragmentManager.fragments.filterIsInstance<BasketFragment>().first()
            val list = findView(basket.requireView(), RecyclerView::class.java)!!
            // ItemTouchHelper keeps its callback in the private field mCallback, and attaching it
            // to a RecyclerView registers it as an item decoration; reading the callback lets the
            // test call onSwiped directly instead of faking a drag.
            val swipe = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
                .get((0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().first())
                as ItemTouchHelper.Callback
            // The index in basketPageItems is used as the adapter position, which holds only while
            // the adapter shows that list in the same order.
            val cola = basket.viewModel.basketPageItems.indexOfFirst { it is Product && it.id == "40001" }
            swipe.onSwiped(list.findViewHolderForAdapterPosition(cola)!!, ItemTouchHelper.LEFT)
            // 72 is 114 less the cola's 36,00 and its 6,00 deposit.
            waitForText(main, "72.-")
            assertFalse("Sodavand cola 1,5 l" in visibleTexts(main))
            assertEquals(listOf("20003", "10003"), lineIds())

            // Checkout first asks to remove the sold-out cucumber, then warns of the minimum buy.
            click(main, "Gå til betaling")
            inSheet("Varer ikke tilgængelige")
            tapInSheet("Slet alle og fortsæt")
            // The sold-out sheet comes first; once it is accepted, only the skyr is left in the
            // backend cart when the minimum-buy warning shows.
            inSheet("Køb for 446,00 kr. mere for at nå minimumskøbet")
            assertEquals(listOf("20003"), lineIds())
            tapInSheet("OK")

            main.binding.btnLeft.performClick()
            tapInSheet("Tøm kurven")
            waitForText(main, "Din kurv er tom")
            assertEquals(emptyList<String>(), lineIds())
        } finally {
            cucumber.addProperty("inStock", true)
        }
    }

    @Test
    fun aLoyaltySectionWithoutProgramsLeavesOutTheMembershipRow() {
        signIn()
        backendGet("shop/v6/ChangeLineCount?productId=10003&count=1")
        val main = startApp()
        // Clearing the section's settings in memory, after the customer settings have loaded and
        // before the basket tab opens, gives the basket a loyalty section with no programs.
        runUntil { app.customer.settings }!!.settingSections.first { it.sectionName == "Loyalitetsprogrammer" }.settings.clear()
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_basket
        waitForText(main, "Agurk")
        assertFalse("Brug medlemspriser" in visibleTexts(main))
    }
}
