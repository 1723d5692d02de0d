/*
 * Takes a filled basket through the upsell page and checkout, the way a customer would, all
 * against the backend. First, an earlier order is placed for the same slot and the basket is
 * filled again; most-bought recommendations are added so that pressing pay opens the upsell page
 * before checkout. Checkout then picks a packaging option, rejects two gift card numbers and takes
 * a third, and returns to the basket for replacement settings and a line comment. Every UI change
 * is checked at the backend as well. Pressing pay at the end must bring up the double-order
 * warning, which names the earlier order, and going on must open the payment page.
 */
package dk.telvetro.bilkatogo.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.host.AppTest
import dk.telvetro.bilkatogo.host.StandIns
import android.widget.CompoundButton
import dk.telvetro.bilkatogo.ui.fragment.AddGiftCardBSF
import dk.telvetro.bilkatogo.ui.fragment.CheckoutFragment
import dk.telvetro.bilkatogo.ui.fragment.DoubleOrderWarningBSF
import dk.telvetro.bilkatogo.ui.fragment.EditTextBSF
import dk.telvetro.bilkatogo.ui.fragment.PaymentFragment
import dk.telvetro.bilkatogo.ui.fragment.ReplacementSettingsBSF
import dk.telvetro.bilkatogo.ui.fragment.UpsellCheckoutFragment
import stubs.servers.BackendStandIn
import dk.telvetro.bilkatogo.ui.fragment.PackagingOptionsBSF
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

/**
 * The upsell page before checkout, the checkout page, its packaging choice, a gift card with its card-number checks, the
 * replacement settings and a line comment in the basket, and the warning about an order for the same slot.
 */
class CheckoutTest : AppTest() {

    @Test
    fun checkoutChoosesPackagingAndTakesAGiftCard() {
        signIn()
        // An order already placed for the same slot, then the same basket again.
        fillBasket()
        // Initiating a payment yields an order id; markPaid turns it into a placed order for the
        // slot set by fillBasket, and fillBasket runs again so the second checkout has the same
        // lines and slot.
        val earlier = JsonParser.parseString(backend("payment/initiate",
            "{\"accept_url\":\"https://shop.example/success\",\"cancel_url\":\"https://shop.example/fail\"}")).asJsonObject.get("orderId").asString
        assertTrue(StandIns.backend.markPaid(earlier))
        fillBasket()
        // Her most bought (personal, as the front page learns) holds products the basket lacks: the upsell page comes first.
        StandIns.recommendations.addOrder(BackendStandIn.TRACKING_ID, listOf("40001", "40001", "20001", "30001", "40002", "50003", "20004"))
        val main = startApp()
        waitForText(main, "Dine mest købte")
        main.findViewById<View>(R.id.navigation_basket)!!.performClick()
        // Waits until the basket manager holds upsell products before pressing pay; pressed
        // earlier, pay could skip straight to checkout.
        runUntil { app.customer.basketManager.upsellCheckoutProducts.takeIf { it.isNotEmpty() } }
        // The Adhese stand-in books nothing; the upsell page's own products in stock still come with her most bought.
        assertTrue(app.customer.basketManager.upsellCheckoutProducts.map { it.id }.containsAll(listOf("10004", "10006")))
        click(main, app.getString(R.string.go_to_payment))
        // Fragments are waited for until their view exists, since they can be in the manager
        // before they are laid out.
        val upsell = runUntil { fragments(main.supportFragmentManager).filterIsInstance<UpsellCheckoutFragment>().firstOrNull { it.view != null } }!!
        waitForText(main, "Sodavand cola 1,5 l")
        upsell.requireView().findViewById<View>(R.id.btnGoToCheckout)!!.performClick()
        waitForText(main, app.getString(R.string.complete_order))
        // Nothing is wrong yet: no invalid card and no consent message before pay is pressed.
        assertEquals(View.GONE, runUntil { main.findViewById<View>(R.id.txtInvalidCard) }!!.visibility)
        assertEquals(View.GONE, runUntil { main.findViewById<View>(R.id.txtCheckboxValidationMsg) }!!.visibility)

        click(main, app.getString(R.string.see_packaging_option_subtitle))
        val packaging = runUntil { fragments(main.supportFragmentManager).filterIsInstance<PackagingOptionsBSF>().firstOrNull { it.view != null } }!!
        // The matching label is often not clickable itself, so the press goes to its nearest
        // clickable ancestor.
        runUntil { find(packaging.requireView(), "Poser") }!!.let { clickable(it).performClick() }
        // The backend offers every option: none shows "Ikke tilgængelig".
        val unavailable = views(packaging.requireView()).filter { it.id == R.id.txtUnavailable }
        // Requiring at least one such label keeps the check from passing when the labels are
        // missing altogether.
        assertTrue(unavailable.isNotEmpty() && unavailable.none { it.isShown })
        packaging.requireView().findViewById<View>(R.id.btnSaveOption)!!.performClick()
        waitForText(main, "Poser")
        val options = JsonParser.parseString(backend("packaging/v2/GetOptions")).asJsonObject.getAsJsonArray("options")
        // Exactly one option must be checked at the backend, and it must be the one chosen.
        assertEquals(listOf(90001), options.map { it.asJsonObject }.filter { it.get("checked").asBoolean }.map { it.get("product_id").asInt })

        click(main, app.getString(R.string.gift_card_question))
        val sheet = runUntil { fragments(main.supportFragmentManager).filterIsInstance<AddGiftCardBSF>().firstOrNull { it.view != null } }!!
        val error = sheet.requireView().findViewById<TextView>(R.id.txtGiftCarErrorMsg)!!
        // Fills both fields, presses add and lets the main looper run, so that the card number
        // check or the backend's answer can reach the error text.
        fun enter(number: String, code: String) {
            sheet.requireView().findViewById<TextView>(R.id.numberCardEditText)!!.text = number
            sheet.requireView().findViewById<TextView>(R.id.securityCodeEditText)!!.text = code
            sheet.requireView().findViewById<View>(R.id.btnAddGiftCard)!!.performClick()
            runUntil(3) { null }
        }
        // Nine digits fail the length check; this message is read at once, while the next one,
        // which comes from the backend's answer, is waited for until it is non-empty.
        enter("600012341", "123")
        assertEquals("Kortnummeret skal være 10 cifre", error.text.toString())
        enter("6000999999", "123")
        assertEquals("Gavekort 6000999999 er ugyldigt", runUntil { error.text.toString().takeIf { it.isNotEmpty() } })
        enter("6000123412", "123")
        assertNotNull(runUntil { visibleTexts(main).firstOrNull { it.contains("Kortnummer: 6000123412") } })
        // 543,10 kr. with the bags, less the card's 200,00 kr.
        assertNotNull("shown: ${visibleTexts(main)}", runUntil { visibleTexts(main).firstOrNull { it.contains("343,10") } })
        // Checkout names the earlier order for the same slot as # followed by its id.
        assertNotNull(runUntil { visibleTexts(main).firstOrNull { it.contains("#$earlier") } })

        // Replacement settings and a line's comment, in the basket reached from checkout.
        click(main, app.getString(R.string.shopping_cart))
        click(main, app.getString(R.string.replacement_settings))
        val replacements = runUntil { fragments(main.supportFragmentManager).filterIsInstance<ReplacementSettingsBSF>().firstOrNull { it.view != null } }!!
        runUntil { find(replacements.requireView(), app.getString(R.string.yes_please)) }!!.let { clickable(it).performClick() }
        replacements.requireView().findViewById<View>(R.id.btnContinue)!!.performClick()
        // Waits until the backend's first replacement setting holds the value 7 written by this
        // choice.
        assertEquals(7, runUntil { JsonParser.parseString(backend("shop/v1/GetAllReplacementSettings")).asJsonObject
            .getAsJsonArray("settings")[0].asJsonObject.get("value").asInt.takeIf { it == 7 } })
        waitForText(main, app.getString(R.string.yes_please))
        runUntil { main.findViewById<View>(R.id.btnComment) }!!.performClick()
        val comment = runUntil { fragments(main.supportFragmentManager).filterIsInstance<EditTextBSF>().firstOrNull { it.view != null } }!!
        views(comment.requireView()).filterIsInstance<android.widget.EditText>().first().setText("Gerne modne")
        comment.requireView().findViewById<View>(R.id.btnAddEditedText)!!.performClick()
        // The comment must reach the backend cart, not just the sheet.
        assertNotNull(runUntil { backend("shop/v6/Cart").takeIf { it.contains("\"comment\":\"Gerne modne\"") } })

        // Ordering the same slot again asks first; going on opens the payment page.
        click(main, app.getString(R.string.go_to_payment))
        // Coming back from the basket, pay may open the upsell page again or go straight to
        // checkout; both cases are handled.
        runUntil { fragments(main.supportFragmentManager).firstOrNull { it.isResumed && (it is UpsellCheckoutFragment || it is CheckoutFragment) } }
            .let { if (it is UpsellCheckoutFragment) it.requireView().findViewById<View>(R.id.btnGoToCheckout)!!.performClick() }
        // The first press, with the consents not yet ticked, must show the acceptance warning.
        runUntil { main.findViewById<View>(R.id.btnShipOrderAndPay) }!!.performClick()
        waitForText(main, app.getString(R.string.acceptance_warning_text))
        // Ticks every unchecked compound button on screen so that the second press gets past the
        // consent check.
        views(main.window.decorView).filterIsInstance<CompoundButton>().filter { !it.isChecked }.forEach { it.performClick() }
        runUntil(1) { null }
        main.findViewById<View>(R.id.btnShipOrderAndPay)!!.performClick()
        // The warning is the last gate before payment; its absence is reported with what is on
        // screen.
        val warning = runUntil { fragments(main.supportFragmentManager).filterIsInstance<DoubleOrderWarningBSF>().firstOrNull { it.view != null } }
            ?: throw AssertionError("No warning; shown: ${visibleTexts(main)}")
        assertNotNull(runUntil { visibleTexts(warning.requireView()).firstOrNull { it.contains("#$earlier") } })
        runUntil { find(warning.requireView(), app.getString(R.string.go_to_payment)) }!!.let { clickable(it).performClick() }
        // Going on past the warning must open a payment page with a view.
        assertNotNull(runUntil { fragments(main.supportFragmentManager).firstOrNull { it is PaymentFragment && it.view != null } })
    }

    /**
     * Ten of one product, eight of another and tomorrow's 08:00 to 10:00 slot; calling it twice
     * gives the same slot, which the double-order warning depends on.
     */
    private fun fillBasket() {
        backend("shop/v6/ChangeLineCount?productId=10001&count=10")
        backend("shop/v6/ChangeLineCount?productId=20006&count=8")
        backend("shop/v1/SetDeliveryDate?deliveryDate=${LocalDate.now().plusDays(1)}&intervalStart=08:00&intervalEnd=10:00")
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given text; null if
     * none matches.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Walks up the parents until a clickable view is found; if none is, it returns the topmost
     * View reached, which may not be clickable.
     */
    private fun clickable(view: View): View {
        var v = view
        while (!v.isClickable && v.parent is View) v = v.parent as View
        return v
    }
}
