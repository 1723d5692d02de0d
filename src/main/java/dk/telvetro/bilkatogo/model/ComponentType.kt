/*
 * Maps each component kind to its type string; the strings mix upper and lower case, so they must
 * be matched exactly.
 */
package dk.telvetro.bilkatogo.model

enum class ComponentType (val type: String) {
    ORDINARY("ordinary"),
    MLAI_COMPONENT("mlai"),
    OFFER_SLIDER("offerSlider"),
    ADHESE_BANNER("AdheseBanner"),
    ADHESE_PINNED_PRODUCTS("AdhesePinnedProducts"),
    ADHESE_SLIDER("AdheseSlider"),
    ADHESE_PRODUCT("AdheseProduct"),
    SLIDER_WITH_ADHESE_PINNED_PRODUCT("adheseSliderWithPinnedProduct")
}
