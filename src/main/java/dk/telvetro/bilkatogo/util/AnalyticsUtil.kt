/*
 * Builds the analytics name for a category as CATEGORY > followed by a label.
 */
package dk.telvetro.bilkatogo.util

fun getCategoryAnalyticsName(categoryName: String, facetFilter: String): String {
    try {
        return if (facetFilter.contains("consumerFacingHierarchy")) {
            val consumerFacingName = getFacetFilterFromSearchable(facetFilter).split(":")[1]
            "CATEGORY > $consumerFacingName"
        } else {
            "CATEGORY > $categoryName"
        }
    } catch (e: Exception) {
        // Any exception, such as a filter with no text after a colon, gives an empty string.
        return ""
    }
}
