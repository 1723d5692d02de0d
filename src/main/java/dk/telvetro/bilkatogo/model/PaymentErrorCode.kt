/*
 * Maps gift card payment failures to Danish messages for the user.
 */
package dk.telvetro.bilkatogo.model

enum class PaymentErrorCode(val message: String) {
    GIFT_CARD_NOT_FOUND("Gavekort %1\$s er ugyldigt"),
    GIFT_CARD_SERVER_ERROR("Der opstod en teknisk fejl ved indløsningen af gavekortet. Prøv igen om et øjeblik."),
    GIFT_CARD_BLOCKED("Gavekort %1\$s er ugyldigt"),
    GIFT_CARD_ZERO_BALANCE("Gavekort %1\$s har en saldo på 0 kr."),
    GIFT_CARD_EXPIRED("Gavekort %1\$s er udløbet");

    /**
     * Puts cardNumber into the %1$s placeholder. GIFT_CARD_SERVER_ERROR has no placeholder, so its
     * text is returned unchanged.
     */
    fun getMessageWithGiftCard(cardNumber: String) : String {
        return String.format(message, cardNumber)
    }
}
