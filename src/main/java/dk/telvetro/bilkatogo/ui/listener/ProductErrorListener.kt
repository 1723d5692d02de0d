/*
 * Single no-argument callback goToBasket, declared without extending ListenerInterface.
 */
package dk.telvetro.bilkatogo.ui.listener

interface ProductErrorListener {
    fun goToBasket()
}
