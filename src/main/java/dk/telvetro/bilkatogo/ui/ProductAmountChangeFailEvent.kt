/*
 * Pairs a product id with a Long amount; as a data class, it compares by both fields.
 */
package dk.telvetro.bilkatogo.ui

data class ProductAmountChangeFailEvent(
    val id: String,
    val amount: Long
)
