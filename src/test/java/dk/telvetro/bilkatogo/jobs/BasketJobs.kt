/*
 * Adds to AppTest what the basket, delivery and time-slot tests need: calls to the backend in the
 * app's own session, a basket set up before the app starts, and finding and tapping views in the
 * dialogs and bottom sheets that Robolectric records as shown.
 */
package dk.telvetro.bilkatogo.jobs

import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.host.AppTest
import dk.telvetro.bilkatogo.host.StandIns
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.shadows.ShadowDialog

/** What the basket, delivery and time-slot job tests share: the backend through the app's session, and the shown sheets. */
abstract class BasketJobs : AppTest() {

    /** A GET of the backend stand-in through the app's session (its cookie), answered as JSON. */
    fun backendGet(path: String): JsonObject =
        OkHttpClient.Builder().cookieJar(app.cookieJar).build().newCall(
            Request.Builder().url(StandIns.backend.baseUrl + path).build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /** Signed in with [lines] (product id to count) in the basket, the app started and the basket tab open. */
    fun basketWith(vararg lines: Pair<String, Int>): MainActivity {
        signIn()
        // Run after signIn, so the lines go into that customer's session basket, and before
        // startApp, so the app finds them when it first loads; the GET's answer is not used.
        lines.forEach { (id, count) -> backendGet("shop/v6/ChangeLineCount?productId=$id&count=$count") }
        val main = startApp()
        // Selecting the item opens the basket tab as a tap would; callers wait for its texts
        // themselves.
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_basket
        return main
    }

    /**
     * Dialogs Robolectric recorded as shown that are still showing, each as its window's root
     * view; dismissed sheets drop out.
     */
    fun sheets(): List<View> = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    fun sheetTexts(): List<List<String>> = sheets().map { visibleTexts(it) }

    /** The view with [text] in a shown sheet, waited for. */
    fun inSheet(text: String, seconds: Long = 15): View =
        runUntil(seconds) { sheets().firstNotNullOfOrNull { findText(it, text) } }
            ?: throw AssertionError("no sheet shows \"$text\"; sheets: ${sheetTexts()}")

    /** Taps the view with [text] in a shown sheet, or its nearest clickable parent. */
    fun tapInSheet(text: String) {
        var view: View = inSheet(text)
        while (!view.isClickable && view.parent is View) view = view.parent as View
        // Unlike AppTest.click, no looper is run afterwards; callers wait with inSheet or
        // waitForText for what the tap leads to.
        view.performClick()
    }

    /**
     * The skip-th VISIBLE view of type in depth-first order, root included; skip = 1 gives the
     * second match. Only the view's own visibility is checked, not its parents'.
     */
    fun <T : View> findView(root: View, type: Class<T>, skip: Int = 0): T? =
        allViews(root).filter { type.isInstance(it) && it.visibility == View.VISIBLE }.map { type.cast(it) }.getOrNull(skip)

    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()
}
