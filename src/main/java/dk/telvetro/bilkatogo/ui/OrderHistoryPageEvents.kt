/*
 * Declares two order history event constants without data.
 */
package dk.telvetro.bilkatogo.ui

enum class OrderHistoryPageEvents {
    OrderClick,
    EmptyOrderHistory
}
