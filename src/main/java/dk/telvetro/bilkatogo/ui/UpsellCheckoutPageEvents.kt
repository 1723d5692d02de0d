package dk.telvetro.bilkatogo.ui

/**
 * Page trackable events used in UpsellCheckoutPage
 */
enum class UpsellCheckoutPageEvents {
    /**
     * OnContentLoaded also exists in ProductListPageEvents as a separate type.
     */
    GoToCheckout,
    OnContentLoaded

}
