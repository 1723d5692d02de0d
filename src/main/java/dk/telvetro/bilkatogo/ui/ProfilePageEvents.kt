package dk.telvetro.bilkatogo.ui

/**
 * Page trackable events used in Profile Page
 */
enum class ProfilePageEvents {
    /**
     * The enum's name() strings are the constant names, so renaming changes them.
     */
    Logout,
    GoToFragment,
    CustomerService,
    DeleteProfile,
    OnAccountItemClick
}
