/*
 * Fixed set of constants naming account picker page events, such as OnPageLoaded.
 */
package dk.telvetro.bilkatogo.ui

enum class AccountPickerPageEvents {
    OnSelectOrganisation,
    OnOrganisationSelected,
    OnPageLoaded,
}
