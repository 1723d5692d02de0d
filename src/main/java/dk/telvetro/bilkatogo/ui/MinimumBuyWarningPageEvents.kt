/*
 * Declares two minimum buy warning event constants without data.
 */
package dk.telvetro.bilkatogo.ui

enum class MinimumBuyWarningPageEvents {
    OnOK,
    OnGoToStoreSelection
}
