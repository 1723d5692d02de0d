/*
 * Holds the slot name string for the banner-with-slider placement.
 */
package dk.telvetro.bilkatogo.model

enum class AdheseBannerWithSliderSlotName(val type: String) {
    SHOPPING_BANNER_WITH_SLIDER_SLOT_NAME("_bilkatogo_app_home_-frontpage_product_tile"),
}
