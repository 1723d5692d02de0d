/*
 * Enumerates slider source kinds; CURATED_PRODUCT_LIST carries the shorter type string CURATED.
 */
package dk.telvetro.bilkatogo.model

enum class MagnoliaSliderField(val type: String) {
    ALGOLIA("ALGOLIA"),
    MLAI("MLAI"),
    CURATED_PRODUCT_LIST("CURATED");
}
