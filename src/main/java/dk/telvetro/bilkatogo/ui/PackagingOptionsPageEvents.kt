/*
 * Declares four packaging options event constants without data.
 */
package dk.telvetro.bilkatogo.ui

enum class PackagingOptionsPageEvents {
    OnOptionSelect,
    OnOptionSaved,
    OnSelectButtonEnable,
    OnChangeProgressState
}
