/*
 * Declares ten fulfilment page event constants, with no fields or methods.
 */
package dk.telvetro.bilkatogo.ui

enum class FulfilmentPageEvents {
    ShowAddressWashResult,
    OnAddressSelected,
    OnAddressSelectFailed,
    OnProductError,
    OnShowProgress,
    GoToAddHDAddress,
    OnShowMorePickUps,
    OnSelectAddress,
    OnZipcodeClick,
    OnOpenSignupForZipcode
}
