/*
 * Pairs each ad component type with the string that identifies it.
 */
package dk.telvetro.bilkatogo.model

enum class AdheseComponentType(val type: String) {
    BANNER("mobile_banner_bilkatogo"),
    PINNED_PRODUCT("product_tile"),
    SLIDER("slider_product_tile"),
    COE("frontpage_product_tile")
}
