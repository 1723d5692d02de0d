/*
 * Starts the app as a returning signed-in customer, follows the splash screen to MainActivity and
 * waits until a product name from the Catalogue appears, then prints every visible text of that
 * first screen.
 */
package dk.telvetro.bilkatogo.host

import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.servers.Catalogue

/**
 * The app's start under Robolectric, its host here: the stand-in servers on this machine, a
 * returning signed-in customer, SplashActivity followed to MainActivity, and what the first screen
 * shows printed. `mvn -B test -Dtest=AppStart` runs it.
 */
class AppStart : AppTest() {

    @Test
    fun startsFromTheSplashScreenToTheFrontPage() {
        signIn()
        val main = startApp()
        val productNames = Catalogue.products.map { it.get("name").asString }.toSet()
        // Products arrive after the screen opens, so the test waits up to runUntil's default of 30
        // seconds for any catalogue name before reading the texts.
        runUntil { visibleTexts(main).takeIf { texts -> texts.any { it in productNames } } }
        val texts = visibleTexts(main)
        println("The first screen shows:\n" + texts.joinToString("\n") { "  $it" })
        assertTrue(texts.any { it in productNames })
    }
}
