/*
 * Feeds searches into a LatestSearch with room for five and checks both the kept order and what is
 * saved in the app preferences. Those are read back as JSON with Gson after the adds and again
 * after a reset.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.Gson
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.host.HostApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The latest searches that the search page shows: five at most, newest first, kept in the preferences. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class LatestSearchTest {

    @Test
    fun keepsFiveDistinctSearchesNewestFirstAndSavesThem() {
        // The first argument is the capacity, and the list starts empty.
        val latest = LatestSearch(5, arrayListOf())
        // After five adds the list is ost, smør, æg, brød, mælk. The repeated "mælk" moves to the
        // front, and "kaffe" then pushes out "brød".
        listOf("mælk", "brød", "æg", "smør", "ost", "mælk", "kaffe").forEach { latest.addLatestSearchItem(it) }
        val titles = latest.getAsSearchItem().map { it.title }
        // A repeated search moves to the front; the sixth distinct one pushes out the oldest.
        assertEquals(listOf("kaffe", "mælk", "ost", "smør", "æg"), titles)

        // The adds alone must have saved the list, because nothing here saves it explicitly.
        val saved = Gson().fromJson(B2GApplication.instance.preferences.latestSearch, LatestSearch::class.java)
        assertEquals(titles, saved.getAsSearchItem().map { it.title })

        latest.resetItems()
        // The reset is saved too, as an empty list rather than a missing entry.
        val cleared = Gson().fromJson(B2GApplication.instance.preferences.latestSearch, LatestSearch::class.java)
        assertEquals(emptyList<String>(), cleared.getAsSearchItem().map { it.title })
    }
}
