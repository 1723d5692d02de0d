/*
 * Fixed set of constants naming basket page events, including adding and removing vouchers.
 */
package dk.telvetro.bilkatogo.ui

enum class BasketPageEvents {
    ToStoreSelection,
    ToCheckout,
    EmptyBasket,
    SetUpButtons,
    OnTwoLineItemClick,
    GoldMarkerSelection,
    AddVoucher,
    RemoveVoucher,
    OnVoucherRemoved,
    OnMultipleLinesItemClick,
}
