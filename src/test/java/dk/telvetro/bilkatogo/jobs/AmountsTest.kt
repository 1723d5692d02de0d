package dk.telvetro.bilkatogo.jobs

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.host.AppTest
import dk.telvetro.bilkatogo.model.uimodel.ProductAmountButtonsView
import dk.telvetro.bilkatogo.model.uimodel.ProductBasketAmountButtonsView
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.fragment.ChangeProductAmountBSF
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Amounts: + and - on a tile and a basket line, a typed amount, and a refused change put back. */
class AmountsTest : AppTest() {

    @Test
    fun buttonsAndATypedAmountChangeTheLineAndTheBadgeAndARefusalIsPutBack() {
        signIn()
        val main = startApp()
        viewNear(main, "Agurk", R.id.btnAddToBasket).performClick()
        assertEquals(1L, runUntil { basketLines()["10003"] })
        assertEquals(backendTotal(), runUntil { basketTitle(main).takeIf { it == backendTotal() } })
        viewNear(main, "Agurk", R.id.btnIncrease).performClick()
        assertEquals(2L, runUntil { basketLines()["10003"]?.takeIf { it == 2L } })

        main.binding.bottomNavigation.selectedItemId = R.id.navigation_basket
        waitForText(main, "Varer (2)")
        viewNear(main, "Agurk", R.id.txtAmountConstant).performClick()
        viewNear(main, "Agurk", R.id.btnDecrease).performClick()
        assertEquals(1L, runUntil { basketLines()["10003"]?.takeIf { it == 1L } })
        assertEquals(backendTotal(), runUntil { basketTitle(main).takeIf { it == backendTotal() } })

        viewNear(main, "Agurk", R.id.txtAmount).performClick()
        val sheet = shownFragment<ChangeProductAmountBSF>(main)
        sheet.requireView().findViewById<EditText>(R.id.editTxtProductAmount)!!.setText("5")
        sheet.requireView().findViewById<android.view.View>(R.id.btnChoose)!!.performClick()
        assertEquals(5L, runUntil { basketLines()["10003"]?.takeIf { it == 5L } })
        assertEquals("5", (viewNear(main, "Agurk", R.id.txtAmount) as TextView).text.toString())
        assertEquals(backendTotal(), runUntil { basketTitle(main).takeIf { it == backendTotal() } })

        // The search index has the strawberries in stock; the shop has sold them out and refuses.
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_search
        search(main, "Jordbær")
        viewNear(main, "Jordbær 400 g", R.id.btnAddToBasket).performClick()
        val amount = viewNear(main, "Jordbær 400 g", R.id.txtAmount) as TextView
        assertEquals("1", amount.text.toString())
        assertEquals("0", runUntil { amount.text.toString().takeIf { it == "0" } })
        assertEquals(mapOf("10003" to 5L), basketLines())
        assertEquals(backendTotal(), runUntil { basketTitle(main).takeIf { it == backendTotal() } })

        // Past the offer's limit the shop warns at the top of the screen.
        main.binding.search.setQuery("Franskbrød", true)
        viewNear(main, "Franskbrød", R.id.btnAddToBasket).performClick()
        assertEquals(1L, runUntil { basketLines()["30002"] })
        viewNear(main, "Franskbrød", R.id.txtAmount).performClick()
        val limit = shownFragment<ChangeProductAmountBSF>(main)
        limit.requireView().findViewById<EditText>(R.id.editTxtProductAmount)!!.setText("9")
        limit.requireView().findViewById<android.view.View>(R.id.btnChoose)!!.performClick()
        assertEquals(9L, runUntil { basketLines()["30002"]?.takeIf { it == 9L } })
        runUntil { findText(main.binding.llMessageContainerTop, "Max 6 stk. pr. kunde") }
            ?: throw AssertionError("no warning; shown at the top: ${visibleTexts(main.binding.llMessageContainerTop)}")
    }

    @Test
    fun aProductRaisedJustBeforeItsRowShowsAnotherReachesTheBasket() {
        signIn()
        listOf("10001", "10002", "10004").forEach { backend("shop/v6/ChangeLineCount?productId=$it&count=1") }
        val main = startApp()
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_basket
        val (first, second) = runUntil {
            views(main.window.decorView).filterIsInstance<ProductBasketAmountButtonsView>().takeIf { it.size == 3 }
        }!!
        val raised = second.binding.product!!.id
        // The first line is taken out; its change leaves after the buttons' 600 ms wait.
        first.binding.btnDecrease.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        // The second is raised, and within its own wait the answer takes the first line out: the list is
        // rebuilt, and the raised line's row now shows the third.
        second.binding.btnIncrease.performClick()
        waitForRebind(raised) { second.binding.product!!.id }
        assertEquals(2L, runUntil { basketLines()[raised]?.takeIf { it == 2L } })

        // A search suggestion's tile is added, and the next letter's suggestions, 500 ms later, show another product in it.
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_search
        runUntil { main.findViewById<View>(R.id.searchShopping)?.takeIf { it.isShown } }!!.performClick()
        runUntil(2) { null }
        main.binding.search.setQuery("mæl", false)
        val tile = runUntil {
            views(main.window.decorView).filterIsInstance<ProductAmountButtonsView>().firstOrNull { it.isShown && it.binding.product?.id == "20001" }
        }!!
        tile.binding.btnAddToBasket.performClick()
        main.binding.search.setQuery("sødm", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        waitForRebind("20001") { tile.binding.product!!.id }
        assertEquals(1L, runUntil { basketLines()["20001"] })
    }

    /** Lets the stand-ins answer while the main looper runs for under 100 ms, within the buttons' wait, until [shown] is no longer [id]. */
    private fun waitForRebind(id: String, shown: () -> String) {
        var waits = 0
        while (shown() == id && waits++ < 80) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        }
        assertNotEquals(id, shown())
    }

    private fun basketTitle(main: MainActivity) =
        main.binding.bottomNavigation.menu.findItem(R.id.navigation_basket).title.toString()

    /** The basket total at the backend as the bottom navigation shows it, e.g. 18,00. */
    private fun backendTotal(): String = backendGet("shop/v6/Cart").getAsJsonObject("stat").get("price").asLong
        .let { "%d,%02d".format(it / 100, it % 100) }
}
