/*
 * Fixed set of constants naming checkout page events, from GoToPayment to OnPaymentOptionFail.
 */
package dk.telvetro.bilkatogo.ui

/**
 * Ordinals follow declaration order, so reordering the entries changes their ordinal values.
 */
enum class CheckoutPageEvents {
    GoToPayment,
    OnRecyclerViewItemClick,
    OnGoToPaymentClick,
    ShowDoubleOrderWarning,
    OnOrderIDClick,
    OnGoToPaymentFailed,
    OnVerifyBusinessUser,
    ShowProgressBar,
    OnShowCheckboxValidation,
    InvalidHDZipcode,
    OnVerifyAge,
    OnShipOrderAndPayClick,
    OnCheckboxConsentChange,
    OnAddGiftCardClick,
    OnEndButtonClick,
    GoToOrderDetails,
    OnCheckoutPageIsReady,
    OnPaymentOptionFail,
}
