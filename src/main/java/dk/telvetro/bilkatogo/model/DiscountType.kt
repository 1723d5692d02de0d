/*
 * Pairs each discount kind with its string form, held in type.
 */
package dk.telvetro.bilkatogo.model

enum class DiscountType(val type: String) {
    MultiPromo("MultipromoOffer"),
    Voucher("Voucher")
}
