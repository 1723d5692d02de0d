/*
 * Single no-argument callback onEmptyCart, declared without extending ListenerInterface.
 */
package dk.telvetro.bilkatogo.ui.listener

interface EmptyBasketConfirmationListener {
    fun onEmptyCart()
}
