/*
 * Enumerates image keys; each constant carries its own name in lowercase snake_case as its string
 * value.
 */
package dk.telvetro.bilkatogo.model

enum class DrawableImage(val value: String) {
    DEFAULT_PRODUCT_IMAGE("default_product_image"),
    OFFER_CATEGORY_NAVIGATION("offer_category_navigation"),
    LEAFLET_CATEGORY_NAVIGATION("leaflet_category_navigation"),
    PLUS_CATEGORY_NAVIGATION("plus_category_navigation"),
    CATEGORY_INSPIRATION("category_inspiration"),
}
