/*
 * Fixed set of constants naming address wash page events, from OnContinueWithAddress to
 * OnGetNotifiedForZipcode.
 */
package dk.telvetro.bilkatogo.ui

enum class AddressWashPageEvents {
    OnContinueWithAddress,
    OnEditAddress,
    OnCancel,
    OnAddressSaved,
    OnProductError,
    GoToBasket,
    OnHDAddressUnAvailable,
    OnGetNotifiedForZipcode
}
