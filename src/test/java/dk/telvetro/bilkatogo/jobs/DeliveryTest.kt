/*
 * Walks the delivery picker from the basket. A store is chosen by zipcode, and a switch to a store
 * that lacks one item is refused until that line is removed. Home delivery is then set up through
 * the washed profile address, the address search, the recipient and the door access. typeZipcode
 * fills the four single-digit fields and continues. activeAddress reads the chosen address back
 * from the backend, so the UI steps are checked against server state.
 */
package dk.telvetro.bilkatogo.jobs

import android.view.View
import android.widget.EditText
import dk.telvetro.bilkatogo.R
import org.junit.Assert.assertEquals
import org.junit.Test

class DeliveryTest : BasketJobs() {

    private fun typeZipcode(zip: String) {
        // rootView lets the digit fields be found anywhere in the sheet's window, not only under
        // the text's own parent.
        val sheet = inSheet("Fortsæt").rootView
        // Each character goes into its own field, so zip needs at least four characters or zip[i]
        // throws. For example, "8000" fills 8, 0, 0 and 0.
        listOf(R.id.digitOne, R.id.digitTwo, R.id.digitThree, R.id.digitFour).forEachIndexed { i, id ->
            sheet.findViewById<EditText>(id)!!.setText(zip[i].toString())
        }
        tapInSheet("Fortsæt")
    }

    private fun activeAddress() = backendGet("shop/v2/AvailableDeliveryAddresses").getAsJsonObject("activeAddress")

    @Test
    fun aStoreOrAHomeAddressIsChosenSavedAndShownInTheBasket() {
        val main = basketWith("20003" to 1, "60001" to 1)
        click(main, "Vælg afhentningstid")
        tapInSheet("Afhentning Aarhus")
        // 9999 gets the no-delivery message, so a second zipcode is entered after it.
        typeZipcode("9999")
        inSheet("Vi leverer desværre ikke til postnummer 9999")
        typeZipcode("8000")

        // Pick-up at another store: saved, and the time sheet that reopens names it.
        waitForText(main, "I nærheden af 8000")
        click(main, "Afhentning Odense")
        // The Odense store doesn't sell the kettle: refused, and the sheet leads to the basket to remove it.
        inSheet("Elkedel 1,7 l fås ikke ved Afhentning Odense. Fjern varen fra kurven, eller vælg en anden leveringsform.")
        // The refused switch leaves 1001 as the active address.
        assertEquals("1001", activeAddress().get("id").asString)
        tapInSheet("Gå til kurven")
        viewNear(main, "Elkedel 1,7 l", R.id.txtAmountConstant).performClick()
        viewNear(main, "Elkedel 1,7 l", R.id.btnDecrease).performClick()
        // The basket held two lines of one each, so a product amount of 1 means the kettle line is
        // gone.
        assertEquals(1, runUntil { backendGet("shop/v6/Cart").getAsJsonObject("stat").get("prod_amount").asInt.takeIf { it == 1 } })
        main.onBackPressed()
        click(main, "Afhentning Odense")
        inSheet("Ørbækvej 75")
        // With the kettle removed, the same choice now succeeds and 1002 becomes active.
        assertEquals("1002", activeAddress().get("id").asString)

        // Home delivery to the customer's zipcode: her profile address is washed and a close one suggested.
        tapInSheet("Afhentning Odense")
        typeZipcode("8000")
        click(main, "Levering til døren, 8000 Aarhus C")
        inSheet("Vestergaden 12")
        inSheet("Vestergade 12")
        tapInSheet("Ret adresse")

        // The address search: an address in an unserved zipcode, then a served one.
        runUntil { main.binding.addressSearch.takeIf { it.visibility == View.VISIBLE } }
        main.binding.addressSearch.setQuery("Fjordvej 100", false)
        click(main, "9000 Aalborg")
        inSheet("Vælg anden leveringsform")
        tapInSheet("Fortryd")
        main.binding.addressSearch.setQuery("Bøgevej 14 tv", false)
        click(main, "Bøgevej 14, 1. tv")
        tapInSheet("I carporten")
        tapInSheet("Vælg")

        // Recipient, where to place the goods and the door access.
        click(main, "Modtagers navn")
        sheets().firstNotNullOf { findView(it, EditText::class.java) }.setText("Ole Hansen")
        tapInSheet("Tilføj")
        waitForText(main, "Ole Hansen")
        click(main, "Adgang til døren")
        tapInSheet("Der er fri adgang til hoveddøren")
        tapInSheet("Fortsæt")
        waitForText(main, "Fri adgang")
        click(main, "Vælg")

        waitForText(main, "Vælg leveringstid")
        waitForText(main, "Levering")
        waitForText(main, "29,00")
        // All home-delivery fields are read from one backend answer, after the UI shows the
        // delivery fee.
        val address = activeAddress()
        assertEquals("Bøgevej 14, 1. tv", address.get("address").asString)
        assertEquals(8, address.get("facility").asInt)
        assertEquals("Ole Hansen", address.get("recipient_name").asString)
        val point = backendGet("comment/v1/Deliverypoints").getAsJsonObject("active")
        assertEquals("I carporten", point.get("comment").asString)
        assertEquals("free_access", point.get("access_choice").asString)
    }
}
