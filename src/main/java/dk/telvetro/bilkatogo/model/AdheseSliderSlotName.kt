/*
 * Holds the slot name string used for the category slider.
 */
package dk.telvetro.bilkatogo.model

enum class AdheseSliderSlotName(val type: String) {
    CATEGORY_SLIDER_SLOT_NAME("_bilkatogo_app_category_-slider_product_tile")
}
