/*
 * Checks both outcomes of paying from checkout on the payment page. payFromCheckout ticks the
 * consents, presses pay and returns the web view and order id of the payment fragment that opens.
 * browse then plays the browser's part with OkHttp: it follows the wrapper page and the payment
 * page by hand and gives each address to the app's WebViewClient. An unpaid payment must leave the
 * 18 items in the basket and place no order; a paid one must place exactly that order, show it and
 * empty the basket.
 */
package dk.telvetro.bilkatogo.jobs

import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.host.AppTest
import dk.telvetro.bilkatogo.host.StandIns
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.fragment.OrderDetailFragment
import dk.telvetro.bilkatogo.ui.fragment.PaymentFragment
import dk.telvetro.bilkatogo.ui.fragment.WarningBSF
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.servers.PaymentPageStandIn
import java.time.LocalDate

/** Paying a basket on the payment page from checkout. */
class PaymentTest : AppTest() {

    @Test
    fun anUnpaidPaymentKeepsTheBasketAndAPaidOnePlacesTheOrder() {
        signIn()
        fillBasketForPickUp()
        val main = startApp()
        main.findViewById<View>(R.id.navigation_basket)!!.performClick()
        click(main, app.getString(R.string.go_to_payment))

        // The payment page answers unpaid: the app shows the cancelled payment, the basket stays.
        val first = payFromCheckout(main, null)
        browse(first, paid = false)
        assertNotNull(runUntil { fragments(main.supportFragmentManager).firstOrNull { it is WarningBSF } })
        // Exactly one warning: a cancelled payment must not show it twice.
        assertEquals(1, fragments(main.supportFragmentManager).count { it is WarningBSF })
        // 18 is the ten and eight items put in by fillBasketForPickUp, still there after the
        // cancel.
        assertEquals(18, basketStat().get("prod_amount").asInt)
        assertTrue(StandIns.backend.placedOrderIds().isEmpty())

        // Paid at the payment service: the order is placed, shown, and the basket is empty.
        fragments(main.supportFragmentManager).filterIsInstance<WarningBSF>().forEach { it.dismiss() }
        runUntil(2) { null }
        // Passing the first order id makes payFromCheckout wait for a new payment fragment instead
        // of returning the old one.
        val second = payFromCheckout(main, first.orderId)
        // Marked paid before browsing, so the payment page redirects at once instead of showing
        // its form.
        PaymentPageStandIn.markPaid(second.orderId)
        browse(second, paid = true)
        assertNotNull(runUntil { fragments(main.supportFragmentManager).firstOrNull { it is OrderDetailFragment && it.isResumed } })
        assertNotNull(runUntil { visibleTexts(main).firstOrNull { it.contains(second.orderId) } })
        assertEquals(listOf(second.orderId), StandIns.backend.placedOrderIds())
        assertEquals(0, basketStat().get("prod_amount").asInt)
    }

    /**
     * The web view is what browse drives; the order id is taken from the payment fragment's
     * arguments.
     */
    private class Payment(val web: WebView, val orderId: String)

    /** Ticks checkout's consents and presses its pay button; the payment fragment that opens. */
    private fun payFromCheckout(main: MainActivity, previousOrder: String?): Payment {
        runUntil { main.findViewById<View>(R.id.btnShipOrderAndPay) }
        views(main.window.decorView).filterIsInstance<CompoundButton>().filter { !it.isChecked }.forEach { it.performClick() }
        runUntil(1) { null }
        main.findViewById<View>(R.id.btnShipOrderAndPay)!!.performClick()
        val fragment = runUntil {
            fragments(main.supportFragmentManager).filterIsInstance<PaymentFragment>()
                .firstOrNull { it.view != null && it.arguments?.getString("order_id") != previousOrder }
        } ?: throw AssertionError("No payment page; shown: ${visibleTexts(main)}")
        val web = views(fragment.requireView()).filterIsInstance<WebView>().first()
        return Payment(web, fragment.requireArguments().getString("order_id")!!)
    }

    /**
     * What the web view does with the payment page, which Robolectric doesn't load: the shop's
     * wrapper page forwards to the payment page, whose form (or, once paid, the page itself) sends
     * the browser to the app's cancel or accept URL; the app's WebViewClient sees each address.
     */
    private fun browse(payment: Payment, paid: Boolean) {
        val client = shadowOf(payment.web).webViewClient
        // Redirects are not followed, so each Location can be read and passed to the WebViewClient
        // as the browser would.
        val http = OkHttpClient.Builder().followRedirects(false).build()
        // The web view's last URL points at the shop's address, so its host is swapped for the
        // payment page server's URL before it is fetched.
        val wrapper = shadowOf(payment.web).lastLoadedUrl.replace("https://www.shop.example/", StandIns.paymentPage.url)
        val pageUrl = http.newCall(Request.Builder().url(wrapper).build()).execute().use { it.header("Location")!! }
        // The app must see the payment page's address as a navigation.
        client.shouldOverrideUrlLoading(payment.web, pageUrl)
        runUntil(1) { null }
        val page = pageUrl.toHttpUrl()
        val next = http.newCall(Request.Builder().url(page).build()).execute().use { response ->
            if (response.isRedirect) return@use response.header("Location")!!
            assertTrue(!paid && response.body!!.string().contains("<form"))
            // Posts the form back to the page's path, without its query, carrying the accept and
            // cancel addresses and an empty card, which the server answers with a redirect.
            val form = FormBody.Builder().add("accept", page.queryParameter("accept")!!)
                .add("cancel", page.queryParameter("cancel")!!).add("card", "").build()
            http.newCall(Request.Builder().url(page.newBuilder().query(null).build()).post(form).build()).execute()
                .use { it.header("Location")!! }
        }
        // A paid order must lead to the accept address, an unpaid one to the cancel address.
        assertEquals(if (paid) "https://shop.example/success" else "https://shop.example/fail", next)
        // Handing the final address to the WebViewClient is what makes the app treat the payment
        // as paid or cancelled.
        client.shouldOverrideUrlLoading(payment.web, next)
        runUntil(1) { null }
    }

    /**
     * Ten and eight items (18 in all), tomorrow's 08:00 to 10:00 slot and a packaging option
     * already set, so checkout can go on to pay.
     */
    private fun fillBasketForPickUp() {
        backend("shop/v6/ChangeLineCount?productId=10001&count=10")
        backend("shop/v6/ChangeLineCount?productId=20006&count=8")
        backend("shop/v1/SetDeliveryDate?deliveryDate=${LocalDate.now().plusDays(1)}&intervalStart=08:00&intervalEnd=10:00")
        backend("packaging/v2/SetOption", "{\"product_id\":90001}")
    }

    /**
     * The cart's stat object; prod_amount there counts the items.
     */
    private fun basketStat(): JsonObject =
        JsonParser.parseString(backend("shop/v6/Cart")).asJsonObject.getAsJsonObject("stat")
}
