/*
 * Maps each component style to its string value.
 */
package dk.telvetro.bilkatogo.model

enum class MagnoliaCOEComponentStyle(val value: String) {
    CallToAction("cta"),
    Default("default")
}
