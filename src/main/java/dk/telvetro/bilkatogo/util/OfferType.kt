/*
 * Defines two offer kinds with no attached data, so only the constant names tell them apart.
 */
package dk.telvetro.bilkatogo.util

enum class OfferType {
    Offer,
    BilkaPlus
}
