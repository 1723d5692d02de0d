/*
 * Lists overlay styles, each carrying a lowercase string value such as white-transparent.
 */
package dk.telvetro.bilkatogo.model

enum class OverlayType(val value: String) {
    None("none"), White("white"), Blue("blue"), WhiteTransparent("white-transparent"), BlueTransparent("blue-transparent")
}
