/*
 * Builds washed addresses whose parsed result is always Vestergade 12 and checks what
 * AddressWashViewModel offers in two cases: a close match that is offered as a suggestion, and an
 * exact match. It also checks which part of the suggested address line is in bold.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import dk.telvetro.bilkatogo.host.HostApplication
import dk.telvetro.bilkatogo.model.AddressDifference
import dk.telvetro.bilkatogo.model.CustomerAddressModel
import dk.telvetro.bilkatogo.model.DawaAddressWashResult
import dk.telvetro.bilkatogo.model.ParsedAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What the address-wash sheet offers: a close match above the address as written, the changed part in bold. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class AddressWashViewModelTest {

    /**
     * The first argument is the road as written. streetDifference fills the first field of
     * AddressDifference, and the parsed address is fixed at Vestergade 12, 8000 Aarhus C.
     */
    private fun washed(road: String, suggested: Boolean, streetDifference: Int) = CustomerAddressModel(
        road, "12", "", "", "8000", "Aarhus C", suggested, "dawa-1",
        DawaAddressWashResult(AddressDifference(streetDifference, 0, 0, 0, 0, 0), ParsedAddress("Vestergade", "12", "", "", "8000", "Aarhus C"))
    )

    /**
     * Collects the text under bold StyleSpans; plain text without spans yields an empty list.
     */
    private fun boldParts(text: CharSequence): List<String> = (text as? Spanned)?.let { spanned ->
        spanned.getSpans(0, spanned.length, StyleSpan::class.java).filter { it.style == Typeface.BOLD }
            .map { spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString() }
    } ?: emptyList()

    @Test
    fun aCloseMatchIsSuggestedAboveTheAddressAsWrittenAndAnExactOneStandsAlone() {
        val close = washed("Vestergaden", suggested = true, streetDifference = 1)
        val offered = AddressWashViewModel(close)
        assertSame(close, offered.suggestedAddress)
        // The current address is built from the parsed result, not taken from the model as
        // written.
        assertEquals("Vestergade", offered.currentAddress!!.roadName)
        assertFalse(offered.currentAddress!!.isSuggestedAddress)
        assertEquals("Vestergaden 12", close.getAddressLine().toString())
        // A street difference of 1 puts the road name in bold, while the house number stays plain.
        assertEquals(listOf("Vestergaden"), boldParts(close.getAddressLine()))

        val exact = washed("Vestergade", suggested = false, streetDifference = 0)
        val alone = AddressWashViewModel(exact)
        // A model that is not suggested gets no suggestion and is itself the current address.
        assertNull(alone.suggestedAddress)
        assertSame(exact, alone.currentAddress)
        // A street difference of 0 leaves nothing in bold.
        assertEquals(emptyList<String>(), boldParts(exact.getAddressLine()))
    }
}
