/*
 * Exercises favourites against the backend. The heart on a front-page tile adds product 10003, the
 * favourites tab lists it, and the heart on the product page removes it. A change tapped while the
 * backend is down shows at once and is then undone. favouriteIds flattens the backend's categories
 * and groups into one set of ids and is available to other AppTest subclasses.
 */
package dk.telvetro.bilkatogo.jobs

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.host.AppTest
import dk.telvetro.bilkatogo.host.StandIns
import dk.telvetro.bilkatogo.ui.fragment.ProductListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Favourites: the heart on a tile and on the product page, the favourites tab, and a failed change rolled back. */
class FavouritesTest : AppTest() {

    @Test
    fun heartsAddAndRemoveFavouritesTheTabListsThemAndAFailureRollsBack() {
        signIn()
        val main = startApp()
        val tileHeart = viewNear(main, "Agurk", R.id.btnFavorite)
        tileHeart.performClick()
        assertEquals(setOf(10003), runUntil { favouriteIds().takeIf { it.isNotEmpty() } })
        // The heart's activated state follows the change, so it is polled rather than read once.
        assertEquals(true, runUntil { tileHeart.isActivated.takeIf { it } })

        main.binding.bottomNavigation.selectedItemId = R.id.navigation_favorite
        val tab = shownFragment<ProductListFragment>(main)
        val listed = runUntil { visibleTexts(tab.requireView()).takeIf { "Agurk" in it } }
        assertFalse(listed!!.contains("Økologiske bananer"))
        click(main, "Agurk")
        waitForText(main, "Lignende varer")
        val pageHeart = main.binding.btnRight
        // The page heart gets a longer bound of 10, as it has to load the favourite state for the
        // opened product.
        assertEquals(true, runUntil(10) { pageHeart.isActivated.takeIf { it } })
        pageHeart.performClick()
        assertEquals(emptySet<Int>(), runUntil { favouriteIds().takeIf { it.isEmpty() } })
        assertFalse(pageHeart.isActivated)

        // The app has taken the answer in before the stand-in goes down.
        runUntil { app.customer.groupedFavorites?.values?.flatten()?.takeIf { 10003 !in it } }
        StandIns.backend.shutdown()
        // The heart turns active right after the tap, and is expected to fall back to inactive
        // once the call fails.
        pageHeart.performClick()
        assertTrue(pageHeart.isActivated)
        assertEquals(false, runUntil { pageHeart.isActivated.takeIf { !it } })
    }
}

/** The favourite product ids at the backend. */
internal fun AppTest.favouriteIds(): Set<Int> = backendGet("shop/v1/GetFavs").getAsJsonObject("favourites").entrySet()
    .flatMap { category -> category.value.asJsonObject.getAsJsonObject("groups").entrySet() }
    .flatMap { group -> group.value.asJsonObject.getAsJsonArray("pids").map { it.asInt } }.toSet()
