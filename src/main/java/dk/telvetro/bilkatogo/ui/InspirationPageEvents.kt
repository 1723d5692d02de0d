/*
 * Declares twelve inspiration page event constants, which carry no fields or methods.
 */
package dk.telvetro.bilkatogo.ui

enum class InspirationPageEvents {
    OnFail,
    OnUpdateUI,
    OnSliderHeaderClick,
    OnOpenYoutubeVideo,
    OnOpenVimeoVideo,
    OnContentCardClick,
    SetPageTitle,
    OnOpenURL,
    OnSeeAllContentCards,
    OnContentOnEnvironmentClick,
    OnSlidersLoaded,
    OnCMSContentClick

}
