/*
 * Covers the product page reached from search results in two tests. The first checks a beer's page
 * and its image pager, the age agreement sheet that holds back adding, and the verification sheet
 * asked for a second age-limited product. The second signs in as a user verified below 18 and
 * checks the hazard section, the product data sheet, the energy label pager, and the refusal sheet
 * behind a tile's info button. The internal extensions on AppTest below give any test in this
 * package backend reads, search, view lookup near a text and waiting for a shown fragment.
 */
package dk.telvetro.bilkatogo.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.host.AppTest
import dk.telvetro.bilkatogo.host.StandIns
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.fragment.AgeAgreementBSF
import dk.telvetro.bilkatogo.ui.fragment.AgeRestrictionBSF
import dk.telvetro.bilkatogo.ui.fragment.AgeVerificationBSF
import dk.telvetro.bilkatogo.ui.fragment.GeneralWebViewFragment
import dk.telvetro.bilkatogo.ui.fragment.ProductImagesFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The product page, opened from a search result: its contents, the age check before adding, the energy label. */
class ProductPageTest : AppTest() {

    @Test
    fun productPageShowsTheProductAndItsImagesAndChecksTheAgeBeforeAdding() {
        signIn()
        val main = startApp()
        search(main, "Pilsner")
        click(main, "Pilsner 6-pak")
        waitForText(main, "Alternativer")
        assertTrue(visibleTexts(main).containsAll(listOf("Pilsner 6-pak", "59,95", "Læg i kurv", "Beskrivelse", "Sodavand cola 1,5 l")))
        // The unit price sits inside a longer text, so it is matched by substring rather than as a
        // whole text.
        assertTrue(visibleTexts(main).toString(), visibleTexts(main).any { "30,28/l" in it })
        waitForText(main, "Pilsner 6-pak fra Husets.")

        main.findViewById<View>(R.id.pagerImgParent)!!.performClick()
        val images = shownFragment<ProductImagesFragment>(main)
        // The pager's adapter must hold two items, one per product image.
        assertEquals(2, images.requireView().findViewById<ViewPager2>(R.id.pagerImages)!!.adapter?.itemCount)
        main.onBackPressed()

        click(main, "Læg i kurv")
        val sheet = shownFragment<AgeAgreementBSF>(main)
        assertTrue(visibleTexts(sheet.requireView()).contains("Er du fyldt 18 år?"))
        // An empty basket before the yes button is pressed shows that the sheet, not the add
        // button, does the adding.
        assertEquals(emptyMap<String, Long>(), basketLines())
        sheet.requireView().findViewById<View>(R.id.btnYesAddToBasket)!!.performClick()
        // The basket is read at the backend, so runUntil waits for the yes button's request to
        // land.
        assertEquals(1L, runUntil { basketLines()["40003"] })
        assertEquals("1", main.findViewById<TextView>(R.id.amountTextPdp)!!.text.toString())

        // With an age-limited product in the basket, the next one asks for a verification.
        main.onBackPressed()
        runUntil(1) { null }
        // Submitting the query on the search view again reruns the search without reopening it
        // through search().
        main.binding.search.setQuery("Rødvin", true)
        click(main, "Rødvin Montepulciano")
        click(main, "Læg i kurv")
        val verification = shownFragment<AgeVerificationBSF>(main)
        assertTrue(visibleTexts(verification.requireView()).contains("Aldersbekræftelse påkrævet: 18 år"))
        // Declining the verification still leaves one unit of 40004 in the basket, as the next
        // assertion requires.
        verification.requireView().findViewById<View>(R.id.btnDecline)!!.performClick()
        assertEquals(1L, runUntil { basketLines()["40004"] })
    }

    @Test
    fun safetyMarksTheEnergyLabelAndAnAgeLimitAboveTheVerifiedAge() {
        // Ole's age is verified as 16 (the stand-in's users).
        signIn("ole@example.dk", "kodeord")
        val main = startApp()
        search(main, "Opvasketabs")
        click(main, "Opvasketabs 40 stk.")
        click(main, "Faremærkning")
        waitForText(main, "Forårsager alvorlig øjenskade.")
        assertTrue(visibleTexts(main).containsAll(listOf("SIGNALORD", "Fare", "FARESÆTNINGER")))

        main.onBackPressed()
        runUntil(1) { null }
        main.binding.search.setQuery("Elkedel", true)
        click(main, "Elkedel 1,7 l")
        click(main, "Produktdatablad")
        assertEquals("https://shop.example/datablad/60001.pdf",
            shownFragment<GeneralWebViewFragment>(main).requireArguments().getString("documentUrl"))
        main.onBackPressed()
        runUntil(1) { null }
        main.findViewById<View>(R.id.containerEnergyLabelIcon)!!.performClick()
        val pager = shownFragment<ProductImagesFragment>(main)
        val images = pager.requireView().findViewById<ViewPager2>(R.id.pagerImages)!!
        assertEquals(1, images.adapter?.itemCount)
        // The argument must equal a one-element ArrayList holding only the label's image guid.
        assertEquals(arrayListOf("label-60001"), pager.requireArguments().getSerializable("img_guids"))

        // Beer is for 18 and over: the tile's info button explains why it can't be added.
        main.onBackPressed()
        runUntil(1) { null }
        // Two backs leave the image pager and then the product page, returning to the results
        // list.
        main.onBackPressed()
        runUntil(1) { null }
        main.binding.search.setQuery("Pilsner", true)
        val info = viewNear(main, "Pilsner 6-pak", R.id.btnBlockInfo)
        assertEquals(View.VISIBLE, info.visibility)
        info.performClick()
        val refusal = shownFragment<AgeRestrictionBSF>(main)
        assertTrue(visibleTexts(refusal.requireView()).contains("Du skal være 18 år for at købe varen"))
        // The info button only explains the refusal, so nothing reaches the basket.
        assertEquals(emptyMap<String, Long>(), basketLines())
    }
}

/** The backend's JSON answer to a GET, asked with the app's session cookie. */
internal fun AppTest.backendGet(path: String): JsonObject = OkHttpClient.Builder().cookieJar(app.cookieJar).build()
    .newCall(Request.Builder().url(StandIns.backend.baseUrl + path).build()).execute()
    .use { JsonParser.parseString(it.body!!.string()).asJsonObject }

/** The basket's lines at the backend: product id to count. */
internal fun AppTest.basketLines(): Map<String, Long> = backendGet("shop/v6/Cart").getAsJsonArray("lines")
    .flatMap { it.asJsonObject.getAsJsonArray("lines") }
    .flatMap { it.asJsonObject.getAsJsonArray("orderlines") }
    .associate { it.asJsonObject.getAsJsonObject("product").get("objectID").asString to it.asJsonObject.get("quantity").asLong }

/** The front page's search box opened and [query] submitted. */
internal fun AppTest.search(main: MainActivity, query: String) {
    // Waits until the search entry is actually shown; the !! fails the test if it never appears.
    runUntil { main.findViewById<View>(R.id.searchShopping)?.takeIf { it.isShown } }!!.performClick()
    runUntil(2) { null }
    main.binding.search.setQuery(query, true)
}

/** The view with [id] in the nearest parent of a shown [text] that holds one, e.g. a tile's button; waited for. */
internal fun AppTest.viewNear(activity: Activity, text: String, id: Int): View {
    // Walks up from the matched text. At each ancestor, findViewById searches that ancestor and
    // its subtree, so the first ancestor holding a view with the id wins, such as the tile around
    // a product name. The walk ends with null at a parent that is not a View.
    fun near(view: View): View? = view.parent.let { if (it is View) it.findViewById(id) ?: near(it) else null }
    fun search(view: View): View? = when {
        view.visibility != View.VISIBLE -> null
        // Unlike findContaining in OrdersTest, this needs an exact text match.
        view is TextView && view.text.toString() == text -> near(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { search(view.getChildAt(it)) }
        else -> null
    }
    return runUntil { search(activity.window.decorView) } ?: throw AssertionError("no view near \"$text\"; shown: ${visibleTexts(activity)}")
}

/** The shown fragment of type [T]: a bottom sheet or a page pushed on a tab, waited for. */
internal inline fun <reified T : Fragment> AppTest.shownFragment(main: MainActivity): T =
    runUntil(10) {
        // Only the top-level fragments and their direct children are searched, which covers bottom
        // sheets and pages pushed inside a tab's host but not fragments nested deeper.
        main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<T>().firstOrNull { it.view != null }
    } ?: throw AssertionError("${T::class.simpleName} is not shown")
