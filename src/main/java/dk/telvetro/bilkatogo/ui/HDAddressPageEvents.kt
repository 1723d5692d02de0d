/*
 * Declares six address page event constants without fields or methods.
 */
package dk.telvetro.bilkatogo.ui

enum class HDAddressPageEvents {
    OnFullAddressSuggestionItemClick,
    OnAddressSuggestionItemClick,
    OnHDAddressSaved,
    OnHDAddressUnAvailable,
    OnProductError,
    OnDoorCodeRequired
}
