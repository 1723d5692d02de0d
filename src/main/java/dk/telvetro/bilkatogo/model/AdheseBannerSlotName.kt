/*
 * Holds the slot name string for the category banner placement.
 */
package dk.telvetro.bilkatogo.model

enum class AdheseBannerSlotName(val type: String) {
    CATEGORY_BANNER_SLOT_NAME("_bilkatogo_app_category_-mobile_banner_bilkatogo"),
}
