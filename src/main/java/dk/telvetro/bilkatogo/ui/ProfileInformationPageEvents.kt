package dk.telvetro.bilkatogo.ui

/**
 * Page trackable events used in Profile information Page
 */
enum class ProfileInformationPageEvents {
    /**
     * This is the sole constant; the trailing comma is allowed by Kotlin.
     */
    EditPersonalCard,

}
