/*
 * Fixed set of constants naming double-order warning page events, such as editing or cancelling.
 */
package dk.telvetro.bilkatogo.ui

enum class DoubleOrderWarningPageEvents {
    OnEdit,
    OnCancel,
    OnGoToPayment,
    OnPickUpDateUpdated,
    OnOrderIDClick,
    OnStoreClick,
}
