/*
 * Declares seven order detail event constants without data.
 */
package dk.telvetro.bilkatogo.ui

enum class OrderDetailPageEvents {
    OnBuyItemsAgain,
    GoToBasket,
    OpenSurvey,
    OpenYoutube,
    OnOrderConfirmationReady,
    OnRecyclerViewItemClick,
    OpenGoogleMaps
}
