/*
 * Fixed set of three constants naming events of the add-gift-card page.
 */
package dk.telvetro.bilkatogo.ui

enum class AddGiftCardPageEvents {
    OnGiftCardSaved,
    OnGiftCardDenied,
    OnChangeProgressState
}
