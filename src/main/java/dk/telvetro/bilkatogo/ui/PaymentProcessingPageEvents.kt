/*
 * Declares two constants, for payment success and failure.
 */
package dk.telvetro.bilkatogo.ui

enum class PaymentProcessingPageEvents {
    OnPaymentSuccess,
    OnPaymentFail
}
