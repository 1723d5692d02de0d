/*
 * Checks that the front page assembles its blocks from the CMS, recommendation and Algolia
 * answers, and that a product tile opens the product page. A personal order is registered before
 * sign-in so the most-bought slider has data under the tracking id. The tile helper climbs from a
 * text view to its CardView, so a tile's texts and buttons can be checked together.
 */
package dk.telvetro.bilkatogo.jobs

import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.host.AppTest
import dk.telvetro.bilkatogo.host.StandIns
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.fragment.ProductDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.servers.BackendStandIn

/** The front page built from the CMS, recommendation and Algolia stand-ins; a tile opens its product. */
class FrontPageTest : AppTest() {

    @Test
    fun frontPageShowsSlidersCardsAndTilesAndOpensAProduct() {
        // The customer's own purchases: most bought is asked for under her tracking id.
        StandIns.recommendations.addOrder(BackendStandIn.TRACKING_ID, listOf("40001", "40001", "20001", "30001", "40002", "50003", "20004"))
        signIn()
        val main = startApp()
        for (text in listOf("Vælg afhentningstid", "Velkommen! Bestil i dag og hent dine varer i morgen. Læs mere om ugens opskrifter.",
                "Populært lige nu", "Dine mest købte", "Sodavand cola 1,5 l", "Alle varer")) waitForText(main, text)

        // A tile in stock shows its name, price and amount buttons, and no "Udsolgt".
        val milk = tile(main, "Letmælk 0,5 %")
        val texts = visibleTexts(milk)
        // The texts must include the price on its own and the subtitle line exactly, trailing
        // space included.
        assertTrue(texts.toString(), "11,95" in texts && "Husets | 1 l | 11,95/l " in texts)
        assertFalse(texts.toString(), "Udsolgt" in texts)
        assertEquals(View.VISIBLE, milk.findViewById<View>(R.id.productAmountButtonsView)!!.visibility)

        // Further down: the content and slider block, the content cards and the two columns.
        val list = main.findViewById<RecyclerView>(R.id.rcvContent)!!
        // Scrolls to the last adapter position so the lower blocks are bound; a RecyclerView only
        // creates views near the visible area.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        for (text in listOf("Ugens udvalgte", "Opskrifter", "Alt til julebordet", "LEVERING TIL DØREN")) waitForText(main, text)

        click(main, "Agurk")
        val detail = runUntil { main.supportFragmentManager.findFragmentById(R.id.containerFragment) as? ProductDetailFragment }
        assertTrue("the product page opens", detail != null)
    }

    private fun tile(main: MainActivity, name: String): View {
        var view: View = waitForText(main, name)
        // Climbs parents until it reaches a CardView. A text outside any card fails with a
        // ClassCastException when the climb reaches a parent that is not a View.
        while (view !is CardView) view = view.parent as View
        return view
    }
}
