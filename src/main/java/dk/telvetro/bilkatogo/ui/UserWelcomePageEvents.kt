package dk.telvetro.bilkatogo.ui

/**
 * Page trackable events used in user Welcome Page
 */
enum class UserWelcomePageEvents {
    /**
     * Renaming a constant changes its name() string as well as its references.
     */
    OpenIDP,
    OnInvalidEmailEntered,
    OnShowProgressBar,
    OnResponseReceived
}
