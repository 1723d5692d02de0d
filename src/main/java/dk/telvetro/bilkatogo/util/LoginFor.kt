/*
 * Lists login purposes, each with a fixed integer code in type.
 */
package dk.telvetro.bilkatogo.util

enum class LoginFor(val type: Int) {
    ProfileUpdate(0),
    BusinessPaymentVerification(1),
    Authentication(2)
}
