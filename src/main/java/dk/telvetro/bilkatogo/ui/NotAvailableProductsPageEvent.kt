/*
 * Declares four event constants without fields or methods.
 */
package dk.telvetro.bilkatogo.ui

enum class NotAvailableProductsPageEvent {
    OnDeleteAll,
    OnDeleteProduct,
    OnSeeProductAlternative,
    OnStartAgeVerification
}
