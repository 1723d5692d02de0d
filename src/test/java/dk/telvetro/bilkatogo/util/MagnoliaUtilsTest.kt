/*
 * Checks parseNodeForImage against CMS nodes built as Gson LinkedTreeMaps, the map type Gson gives
 * for untyped JSON objects, with width and height as strings. The URL is checked only by its end,
 * because parseNodeForImage puts a prefix ending in a slash before the node's path.
 */
package dk.telvetro.bilkatogo.util

import com.google.gson.internal.LinkedTreeMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A CMS image node: its ratio from width and height (square without them), the mobile image first. */
class MagnoliaUtilsTest {

    private fun node(vararg pairs: Pair<String, Any>) = LinkedTreeMap<String, Any>().apply { pairs.forEach { put(it.first, it.second) } }

    @Test
    fun imageNodeRatioAndSource() {
        val sized = parseNodeForImage(node("width" to "16", "height" to "9", "caption" to "Tekst",
            "image" to "cms/stor", "mobileImage" to node("jcr" to "cms/mobil")))
        assertEquals("16:9", sized.ratio)
        assertEquals("Tekst", sized.caption)
        assertTrue(sized.imageUrl, sized.imageUrl.endsWith("/cms/mobil"))

        val plain = parseNodeForImage(node("image" to "cms/stor"))
        assertEquals("1:1", plain.ratio)
        // A node with no caption key gives null, not an empty string.
        assertNull(plain.caption)
        assertTrue(plain.imageUrl, plain.imageUrl.endsWith("/cms/stor"))
    }
}
