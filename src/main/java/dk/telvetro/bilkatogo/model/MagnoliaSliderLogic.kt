/*
 * Enumerates slider logic kinds, each carrying a camel-case type string.
 */
package dk.telvetro.bilkatogo.model

enum class MagnoliaSliderLogic(val type: String) {
    TrendingProducts("trendingProducts"),
    MostBoughtProducts("mostBoughtProducts");
}
