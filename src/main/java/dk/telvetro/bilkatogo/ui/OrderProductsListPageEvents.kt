/*
 * Declares two event constants for copying orders, without data.
 */
package dk.telvetro.bilkatogo.ui

enum class OrderProductsListPageEvents {
    CopyOrder,
    OnOrderCopied
}
