/*
 * Drives the search page through the AppTest helpers: sign in, start the app, wait for the front
 * page, then open search and type or submit queries while reading the visible texts. openSearch
 * and type are the only steps that touch the search box. Each of them ends with runUntil(2) { null
 * }, whose block never yields a value, so it only gives pending work two rounds to finish before
 * the next check. The final part depends on the two earlier submits, because it reads the latest
 * searches they left behind.
 */
package dk.telvetro.bilkatogo.jobs

import android.view.View
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.host.AppTest
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.fragment.SearchFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Suggestions while typing, results on submit, latest searches kept, the empty state. */
class SearchTest : AppTest() {

    @Test
    fun searchSuggestsShowsResultsKeepsLatestAndShowsEmptyState() {
        signIn()
        val main = startApp()
        waitForText(main, "Populært lige nu")
        openSearch(main)

        // Typing: the search terms and the products that the words begin.
        type(main, "mæl")
        // The count "(2)" in the last entry matches the two products listed before it.
        for (text in listOf("mælk", "Letmælk 0,5 %", "Sødmælk økologisk", "Se alle resultater for \"mæl\" (2)")) waitForText(main, text)

        // Submitting: the results.
        type(main, "mælk", submit = true)
        // These are the same two products that the suggestions offered for "mæl".
        waitForText(main, "2 varer fundet")
        assertTrue(visibleTexts(main).containsAll(listOf("Letmælk 0,5 %", "Sødmælk økologisk", "Alle filtre")))
        // latestSearch is stored as text, so contains only proves that the term appears somewhere
        // in it.
        assertTrue(app.preferences.latestSearch.orEmpty().contains("mælk"))

        // A query without hits: the empty state.
        type(main, "zzxq", submit = true)
        waitForText(main, "Ingen resultater")
        waitForText(main, "Prøv at søge efter noget andet.")

        // On a new search page, an empty search box shows the latest searches, newest first.
        main.onBackPressed()
        waitForText(main, "Populært lige nu")
        openSearch(main)
        // An empty query is what brings up the latest searches instead of suggestions.
        type(main, "")
        waitForText(main, "Seneste søgninger")
        val texts = visibleTexts(main)
        // The range check fails if "zzxq" is missing (index -1) or comes after "mælk", and it also
        // fails if "mælk" is missing, because 0 until -1 is empty. The list goes into the message
        // so a failure shows the screen.
        assertTrue(texts.toString(), texts.indexOf("zzxq") in 0 until texts.indexOf("mælk"))
        // The empty state from the last query must not carry over to the new page.
        assertFalse(texts.toString(), "Ingen resultater" in texts)
    }

    private fun openSearch(main: MainActivity) {
        main.findViewById<View>(R.id.searchShopping)!!.performClick()
        // runUntil yields the fragment only once the container holds a SearchFragment; any other
        // content counts as not yet open.
        runUntil { main.supportFragmentManager.findFragmentById(R.id.containerFragment) as? SearchFragment }
            ?: throw AssertionError("the search page does not open")
        // The page asks for suggestions to the text in the box as it opens; let them arrive.
        runUntil(2) { null }
    }

    /** Types [text] into the search box, as the keyboard does, and submits it when asked. */
    private fun type(main: MainActivity, text: String, submit: Boolean = false) {
        // Setting the text without submitting fires the query-change path, as a keystroke would,
        // which fetches suggestions.
        main.binding.search.setQuery(text, false)
        runUntil(2) { null }
        // The same text is set again with submit on, so only the submit path is new at this point.
        if (submit) main.binding.search.setQuery(text, true)
    }
}
