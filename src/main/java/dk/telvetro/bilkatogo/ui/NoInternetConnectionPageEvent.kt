/*
 * Declares a single constant, OnTryAgain, that carries no data.
 */
package dk.telvetro.bilkatogo.ui

enum class NoInternetConnectionPageEvent {
    OnTryAgain
}
