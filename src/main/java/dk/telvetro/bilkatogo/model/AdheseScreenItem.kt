/*
 * Lists screens tied to ad content, each with a string identifier in type.
 */
package dk.telvetro.bilkatogo.model

enum class AdheseScreenItem(val type: String) {
    FRONT_SCREEN("frontScreen"),
    CATEGORY("category"),
    UPSELL_SCREEN("upsellScreen")
}
