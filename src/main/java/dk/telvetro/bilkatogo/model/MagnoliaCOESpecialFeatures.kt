/*
 * Maps each special feature to its string value.
 */
package dk.telvetro.bilkatogo.model

enum class MagnoliaCOESpecialFeatures(val value: String) {
    HomeDelivery("deliveryMethod"),
    None("none")
}
