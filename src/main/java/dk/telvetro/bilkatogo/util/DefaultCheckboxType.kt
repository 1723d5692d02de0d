/*
 * Tells the consent checkboxes on a page apart.
 */
package dk.telvetro.bilkatogo.util

/**
 * Which consent a DefaultCheckboxItem asks for, so the page can tell its checkboxes apart.
 */
enum class DefaultCheckboxType {
    BasicAcceptanceConsent,
    PurchaseGeneralAcceptanceConsent,
    HDAcceptanceConsent,
    LoyaltyAcceptanceConsent
}
