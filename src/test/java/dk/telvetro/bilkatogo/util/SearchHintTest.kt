/*
 * Sets totalProductsCount on the shared algoliaManager and then reads getSearchHint, which takes
 * the count from there, so setting must come before reading.
 */
package dk.telvetro.bilkatogo.util

import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.host.HostApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The front page's search box names the catalogue size rounded down to whole thousands. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class SearchHintTest {

    @Test
    fun productCountIsRoundedDownToThousandsWithDotGrouping() {
        val algolia = B2GApplication.instance.algoliaManager
        algolia.totalProductsCount = 12_345
        // 12,345 holds 12 whole thousands, written 12.000.
        assertEquals("Søg blandt 12.000 varer", getSearchHint())
        // No count yet: no hint.
        algolia.totalProductsCount = 0
        assertEquals("", getSearchHint())
    }
}
