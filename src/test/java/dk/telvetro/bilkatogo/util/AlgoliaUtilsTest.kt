/*
 * Pins down how the Algolia helpers build query text. convertFiltersToString brackets the
 * object-id clause and joins it and each further filter with AND. A category facet gets its value
 * quoted for search, and getFacetFilterFromSearchable undoes that.
 */
package dk.telvetro.bilkatogo.util

import org.junit.Assert.assertEquals
import org.junit.Test

/** The filter strings that a category or list sends to Algolia. */
class AlgoliaUtilsTest {

    @Test
    fun filtersJoinObjectIdsAndFiltersWithAnd() {
        assertEquals(
            "(objectID:\"1\" OR objectID:\"2\") AND inStockStore: 1001 AND nonsearchable: false",
            convertFiltersToString("objectID:\"1\" OR objectID:\"2\"", arrayListOf("inStockStore: 1001", "nonsearchable: false"))
        )
        // With no further filters the clause keeps its brackets and gains no AND.
        assertEquals("(objectID:\"1\")", convertFiltersToString("objectID:\"1\"", arrayListOf()))
        assertEquals("isInOffer:1001", convertFiltersToString("", arrayListOf("isInOffer:1001")))
        // Both empty give an empty string, not a pair of stray brackets.
        assertEquals("", convertFiltersToString("", arrayListOf()))
    }

    @Test
    fun categoryFacetFilterIsQuotedAndUnquotedAgain() {
        val facet = "consumerFacingHierarchy.lvl1:Frugt & grønt > Frugt"
        val searchable = getSearchableFacetFilter(facet)
        assertEquals("consumerFacingHierarchy.lvl1:\"Frugt & grønt > Frugt\"", searchable)
        assertEquals(facet, getFacetFilterFromSearchable(searchable))
        // Colons, commas and dots stay readable in the encoded query; the rest is encoded.
        assertEquals("%22brand:Husets%22,a.b+%3E%26", urlEncode("\"brand:Husets\",a.b >&"))
    }
}
