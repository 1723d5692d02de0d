/*
 * Declares five event constants without fields or methods.
 */
package dk.telvetro.bilkatogo.ui

enum class GigyaIDPEvents {
    OnCreateUpdateUser,
    OnProfileUpdated,
    OnCreateUpdateUserFail,
    OnProfileAndOrganisationResponse,
    OnCartResponse
}
