package dk.telvetro.bilkatogo.ui

/**
 * Page trackable events used in Replacement Settings Page
 */
enum class ReplacementSettingsPageEvents {
    /**
     * Two constants only, so an exhaustive when needs both branches.
     */
    OnContinue,
    OnClose
}
