/*
 * Follows the inspiration section from the shopping categories through two CMS pages. It checks
 * that each node type renders and that both a paragraph's link and a column's button lead to the
 * recipes page. waitFor and opened test the activity's current fragment, so each step waits until
 * the expected page is resumed, not merely added. find digs out the first RecyclerView under a
 * page, and back taps the toolbar's left button and lets the pop settle.
 */
package dk.telvetro.bilkatogo.jobs

import androidx.fragment.app.Fragment
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.host.AppTest
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.fragment.InspirationContentFragment
import dk.telvetro.bilkatogo.ui.fragment.InspirationFragment
import dk.telvetro.bilkatogo.ui.fragment.ShoppingFragment
import androidx.recyclerview.widget.RecyclerView
import android.text.Spanned
import android.text.style.ClickableSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Inspiration: the CMS stand-in's pages reached from the categories, every node type shown, a link followed. */
class InspirationTest : AppTest() {

    @Test
    fun inspirationPagesShowTheCmsNodesAndFollowALink() {
        signIn()
        val main = startApp()
        val shopping = waitFor<ShoppingFragment>(main)
        shopping.requireView().findViewById<android.view.View>(R.id.category)!!.performClick()
        click(main, main.getString(R.string.inspiration))

        // The inspiration page: a content card for each page under it.
        waitFor<InspirationFragment>(main)
        waitForText(main, "Jul")
        waitForText(main, "Levering")
        click(main, "Opskrifter")

        // Image with caption, heading, paragraph with a link, accordion, video.
        waitFor<InspirationContentFragment>(main)
        for (text in listOf("Aftensmad på 30 minutter", "Ugens opskrifter", "Hurtige retter til hele familien",
            "Spørgsmål og svar", "Sådan laver du frikadeller"))
            waitForText(main, text)
        runUntil { visibleTexts(main).firstOrNull { it.startsWith("Find alle ingredienserne i frugt og grønt") } }
            ?: throw AssertionError("No paragraph; shown: ${visibleTexts(main)}")
        // An accordion item opens on a tap.
        assertNull(findText(main.window.decorView, "Alle opskrifter er til fire personer."))
        click(main, "Hvor mange personer er opskrifterne til?")
        waitForText(main, "Alle opskrifter er til fire personer.")
        back(main)

        // Banner, heading, two columns, content cards, highlighted content; the column's link opens its page.
        click(main, "Jul")
        val jul = waitFor<InspirationContentFragment>(main)
        for (text in listOf("Glædelig jul", "JULEFROKOST", "Risalamande", "Julens favoritter"))
            waitForText(main, text)
        val list = find(jul.requireView())
        // Adapter position 0 must use the banner layout, meaning the page starts with its banner.
        assertEquals(R.layout.cms_banner, list.findViewHolderForAdapterPosition(0)?.itemViewType)

        // The paragraph's link opens its page.
        val paragraph = runUntil { findText(main.window.decorView, "Bestil julemaden i god tid. Se opskrifterne.") }!!
        (paragraph.text as Spanned).getSpans(0, paragraph.text.length, ClickableSpan::class.java).single().onClick(paragraph)
        opened(main, jul)
        back(main)

        click(main, "Se opskrifter")
        opened(main, jul)
    }

    /** A page other than [from] is opened: the recipes page. */
    private fun opened(main: MainActivity, from: Fragment) {
        // The identity check against from matters, because the page being left is itself a resumed
        // InspirationContentFragment and would otherwise pass.
        val target = runUntil { (main.getCurrentFragment() as? InspirationContentFragment)?.takeIf { it !== from && it.isResumed } }
            ?: throw AssertionError("The link opened nothing; shown: ${main.getCurrentFragment()}")
        // Slashes are trimmed at both ends, so "/inspiration/opskrifter/" matches as well.
        assertEquals("inspiration/opskrifter", target.requireArguments().getString("CmsUrlExtension")?.trim('/'))
        waitForText(main, "Ugens opskrifter")
    }

    private inline fun <reified T : Fragment> waitFor(main: MainActivity): T =
        runUntil { (main.getCurrentFragment() as? T)?.takeIf { it.isResumed } }
            ?: throw AssertionError("${T::class.simpleName} not shown; shown: ${main.getCurrentFragment()}")

    /**
     * Searches depth-first. A branch without a RecyclerView throws, runCatching turns that into
     * null so the next child is tried, and firstNotNullOf throws when no child has one.
     */
    private fun find(view: android.view.View): RecyclerView = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOf { runCatching { find(view.getChildAt(it)) }.getOrNull() }
        else -> throw NoSuchElementException()
    }

    private fun back(main: MainActivity) {
        main.binding.btnLeft.performClick()
        runUntil(1) { null }
    }
}
