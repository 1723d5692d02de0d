/*
 * Declares three address info page event constants without data.
 */
package dk.telvetro.bilkatogo.ui

enum class HDAddressInfoPageEvents {
    OnChooseClick,
    OnAddressInfoItemClick,
    OnCurrentAddressClick
}
