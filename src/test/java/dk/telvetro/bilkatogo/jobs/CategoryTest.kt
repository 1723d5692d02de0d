/*
 * Follows a customer through the category pages. It covers the category overview with stock shown
 * on tiles, a category with its sub-categories and sliders, and a sub-category's product list
 * sorted and filtered from the Alle filtre sheet. It then opens the see-all list of offers and,
 * through favourites, the empty list screen. Screens are told apart by the fragment in
 * containerFragment as well as by the texts shown, and sheet taps go to the newest shown dialog.
 */
package dk.telvetro.bilkatogo.jobs

import android.app.Dialog
import android.view.View
import androidx.cardview.widget.CardView
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.host.AppTest
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.fragment.CategoryFragment
import dk.telvetro.bilkatogo.ui.fragment.ProductListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The category tree, a category's products, sorting and filters, "see all", an empty list. */
class CategoryTest : AppTest() {

    @Test
    fun categoriesShowProductsThatSortFilterAndSeeAll() {
        signIn()
        val main = startApp()
        waitForText(main, "Populært lige nu")
        click(main, "Kategorier")
        // All four texts must appear; 27 varer fundet is the overview's product count.
        for (text in listOf("Frugt & grønt", "Mejeri & køl", "Husholdning", "27 varer fundet")) waitForText(main, text)
        // The tomatoes, out of stock at the pick-up store, show "Udsolgt" in place of their price.
        val tomatoes = visibleTexts(tile(main, "Cherrytomater"))
        // An out-of-stock tile shows Udsolgt in place of its price, so both the label and the
        // missing price are checked; the carrots' tile is the stocked control.
        assertTrue(tomatoes.toString(), "Udsolgt" in tomatoes && "18.-" !in tomatoes)
        assertFalse("Udsolgt" in visibleTexts(tile(main, "Gulerødder")))

        // A category: its sub-categories and sliders, then a sub-category's products.
        click(main, "Frugt & grønt")
        for (text in listOf("Grøntsager", "Tilbud", "Populære varer", "Se alle")) waitForText(main, text)
        click(main, "Frugt")
        // Frugt holds four products, though shownFruit follows only three names.
        waitForText(main, "4 varer fundet")
        assertTrue(screen(main) is CategoryFragment)
        // shownFruit keeps the screen's order, so this is the list's default order.
        assertEquals(listOf("Økologiske bananer", "Æbler Pink Lady", "Avocado 2 stk."), shownFruit(main))

        // Sorting by price, then the "Økologisk" property.
        filterSheet(main, "Billigste først")
        // Waits until the sort is applied, seen by the avocado moving to the top.
        runUntil { shownFruit(main).takeIf { it.first() == "Avocado 2 stk." } }
        assertEquals(listOf("Avocado 2 stk.", "Økologiske bananer", "Æbler Pink Lady"), shownFruit(main))
        filterSheet(main, "Økologisk")
        // The property filter comes on top of the sort and leaves one product.
        waitForText(main, "1 varer fundet")
        assertEquals(listOf("Økologiske bananer"), shownFruit(main))

        // "See all" of the category's offers opens the full list.
        main.onBackPressed()
        click(main, "Se alle")
        waitForText(main, "1 varer fundet")
        assertTrue(screen(main) is ProductListFragment)
        assertTrue("Æbler Pink Lady" in visibleTexts(main))

        // A list without products shows the empty screen.
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_favorite
        // A new customer has no favourites, so ProductListFragment shows its empty state and none
        // of the earlier products.
        waitForText(main, "Du har ingen favoritter endnu")
        assertTrue(screen(main) is ProductListFragment)
        assertFalse("Æbler Pink Lady" in visibleTexts(main))
    }

    private fun tile(main: MainActivity, name: String): View {
        // Climbs from the name to the enclosing CardView; the name must sit inside one, as the
        // product tiles do here.
        var view: View = waitForText(main, name)
        while (view !is CardView) view = view.parent as View
        return view
    }

    /**
     * The fragment shown in the main container, used to tell the screens apart.
     */
    private fun screen(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.containerFragment)

    private fun shownFruit(main: MainActivity) =
        visibleTexts(main).filter { it in listOf("Økologiske bananer", "Æbler Pink Lady", "Avocado 2 stk.") }

    /** Opens "Alle filtre", taps [choice] and shows the results. */
    private fun filterSheet(main: MainActivity, choice: String) {
        // The dialog shown before the tap, so only a newer dialog counts as the filter sheet.
        val before = ShadowDialog.getLatestDialog()
        click(main, "Alle filtre")
        val sheet = runUntil { ShadowDialog.getLatestDialog()?.takeIf { it != before && it.isShowing } }
            ?: throw AssertionError("the filter sheet does not open")
        // The choice first, then Vis resultater, which applies it; sheetClick runs the looper
        // after each tap.
        sheetClick(sheet, choice)
        sheetClick(sheet, "Vis resultater")
    }

    private fun sheetClick(sheet: Dialog, text: String) {
        // Searches only this dialog's views, so the same text on the screen behind is not matched.
        var view: View = runUntil { findText(sheet.window!!.decorView, text) } ?: throw AssertionError("\"$text\" is not in the sheet")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        runUntil(1) { null }
    }
}
