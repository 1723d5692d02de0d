/*
 * Builds AlgoliaEnergyInfo with defaults that make a valid label and varies one field at a time,
 * to check isValid and getScaleRange.
 */
package dk.telvetro.bilkatogo.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The energy label on a product page: shown only with a rating and a colour, its scale split into its ends. */
class AlgoliaEnergyInfoTest {

    private fun info(rating: String = "A", colorCode: String = "#00A651", scale: String = "A-G") =
        AlgoliaEnergyInfo(rating, "label-1", scale, colorCode, "sheet-1")

    @Test
    fun aLabelNeedsARatingAndAColourAndItsScaleSplitsAtTheDash() {
        assertTrue(info().isValid())
        assertFalse(info(rating = "").isValid())
        assertFalse(info(colorCode = "").isValid())

        assertEquals("A" to "G", info().getScaleRange())
        assertEquals("" to "", info(scale = "").getScaleRange())
        // A scale without a dash gives two empty ends, just as an empty scale does.
        assertEquals("" to "", info(scale = "AG").getScaleRange())
    }
}
