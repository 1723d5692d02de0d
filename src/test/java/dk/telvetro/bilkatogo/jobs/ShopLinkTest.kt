/*
 * Checks that a shop product URL, resolved through the package manager as the system would, lands
 * on MainActivity in singleTask mode. It also checks that the URL opens the product page in two
 * cases: handed to the running activity through onNewIntent, and as the intent of a freshly
 * started MainActivity. The same link is reused for both. setClassName turns it into an explicit
 * intent for the resolved activity.
 */
package dk.telvetro.bilkatogo.jobs

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import androidx.test.platform.app.InstrumentationRegistry
import dk.telvetro.bilkatogo.host.AppTest
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.fragment.ProductDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A link to the shop, resolved through the manifest's filter, reaches the running app and opens its page. */
class ShopLinkTest : AppTest() {

    @Test
    fun aProductLinkOpensTheProductPageInTheRunningApp() {
        signIn()
        val main = startApp()
        waitForText(main, "Populært lige nu")

        // Browser links carry the BROWSABLE category, so the manifest's filter must accept it for
        // the lookup to succeed.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/produkt/chips-havsalt/50003"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // The !! fails the test if no filter in the manifest matches the link.
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(MainActivity::class.java.name, target.name)
        // A singleTask activity gets the link through onNewIntent, as the system delivers it.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, target.launchMode)
        // The instrumentation calls onNewIntent directly on the running activity; no new activity
        // is created.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, Intent(link).setClassName(app, target.name))

        val page = shownFragment<ProductDetailFragment>(main)
        waitForText(main, "Chips havsalt")
        // The product page must be the fragment on top, not merely somewhere in the stack.
        assertEquals(page, main.getCurrentFragment())

        // Closed and started again by a link while the shop is loaded, MainActivity opens the page
        // on its first tab, past the tab selection that its resume makes.
        main.finish()
        // A new MainActivity starts with the link as its launch intent, which exercises the start
        // path rather than onNewIntent.
        val again = openMain(Intent(link).setClassName(app, target.name))
        waitForText(again, "Chips havsalt")
        // The actual fragment goes into the message so a failure names what was shown instead.
        assertTrue(again.getCurrentFragment().toString(), again.getCurrentFragment() is ProductDetailFragment)
    }
}
