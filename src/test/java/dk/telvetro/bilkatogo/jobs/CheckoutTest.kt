package dk.telvetro.bilkatogo.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.JsonParser
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.host.AppTest
import dk.telvetro.bilkatogo.host.StandIns
import dk.telvetro.bilkatogo.ui.fragment.AddGiftCardBSF
import dk.telvetro.bilkatogo.ui.fragment.PackagingOptionsBSF
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import java.time.LocalDate

/** Job 4: the checkout page, its packaging choice and a gift card with its card-number checks. */
class CheckoutTest : AppTest() {

    @Test
    fun checkoutChoosesPackagingAndTakesAGiftCard() {
        signIn()
        backend("shop/v6/ChangeLineCount?productId=10001&count=10")
        backend("shop/v6/ChangeLineCount?productId=20006&count=8")
        backend("shop/v1/SetDeliveryDate?deliveryDate=${LocalDate.now().plusDays(1)}&intervalStart=08:00&intervalEnd=10:00")
        val main = startApp()
        main.findViewById<View>(R.id.navigation_basket)!!.performClick()
        click(main, app.getString(R.string.go_to_payment))
        waitForText(main, app.getString(R.string.complete_order))

        click(main, app.getString(R.string.see_packaging_option_subtitle))
        val packaging = runUntil { fragments(main.supportFragmentManager).filterIsInstance<PackagingOptionsBSF>().firstOrNull { it.view != null } }!!
        runUntil { find(packaging.requireView(), "Poser") }!!.let { clickable(it).performClick() }
        packaging.requireView().findViewById<View>(R.id.btnSaveOption)!!.performClick()
        waitForText(main, "Poser")
        val options = JsonParser.parseString(backend("packaging/v2/GetOptions")).asJsonObject.getAsJsonArray("options")
        assertEquals(listOf(90001), options.map { it.asJsonObject }.filter { it.get("checked").asBoolean }.map { it.get("product_id").asInt })

        click(main, app.getString(R.string.gift_card_question))
        val sheet = runUntil { fragments(main.supportFragmentManager).filterIsInstance<AddGiftCardBSF>().firstOrNull { it.view != null } }!!
        val error = sheet.requireView().findViewById<TextView>(R.id.txtGiftCarErrorMsg)!!
        fun enter(number: String, code: String) {
            sheet.requireView().findViewById<TextView>(R.id.numberCardEditText)!!.text = number
            sheet.requireView().findViewById<TextView>(R.id.securityCodeEditText)!!.text = code
            sheet.requireView().findViewById<View>(R.id.btnAddGiftCard)!!.performClick()
            runUntil(3) { null }
        }
        enter("600012341", "123")
        assertEquals("Kortnummeret skal være 10 cifre", error.text.toString())
        enter("6000999999", "123")
        assertEquals("Gavekort 6000999999 er ugyldigt", runUntil { error.text.toString().takeIf { it.isNotEmpty() } })
        enter("6000123412", "123")
        assertNotNull(runUntil { visibleTexts(main).firstOrNull { it.contains("Kortnummer: 6000123412") } })
        // 543,10 kr. with the bags, less the card's 200,00 kr.
        assertNotNull("shown: ${visibleTexts(main)}", runUntil { visibleTexts(main).firstOrNull { it.contains("343,10") } })
    }

    private fun backend(path: String): String =
        OkHttpClient.Builder().cookieJar(app.cookieJar).build().newCall(
            Request.Builder().url(StandIns.backend.baseUrl + path).build()
        ).execute().use { it.body!!.string() }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun clickable(view: View): View {
        var v = view
        while (!v.isClickable && v.parent is View) v = v.parent as View
        return v
    }
}
