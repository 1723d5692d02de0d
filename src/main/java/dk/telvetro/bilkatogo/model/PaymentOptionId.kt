/*
 * Each option carries a value string, for example "gift-card" for GiftCard.
 */
package dk.telvetro.bilkatogo.model

enum class PaymentOptionId(val value: String) {
    Nets("nets"),
    GiftCard("gift-card")
}
