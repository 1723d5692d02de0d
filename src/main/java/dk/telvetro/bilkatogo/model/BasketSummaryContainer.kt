/*
 * Carries the figures shown by a basket summary page item.
 */
package dk.telvetro.bilkatogo.model

/**
 * Callers must supply the price, the three summary lines and specifications, because only these
 * have no defaults.
 */
class BasketSummaryContainer(
    var isPaid: Boolean = false,
    var price: Long,
    var priceVat: Long? = null,
    var productsLine: BasketSummaryItem,
    var savingsLine: BasketSummaryItem,
    var bilkaPlusSavingsLine: BasketSummaryItem,
    var isConfirmation: Boolean = false,
    val globalVouchers: ArrayList<GlobalDiscountItem>? = null,
    val specifications: ArrayList<BasketSummaryItem>,
    val minHeight: Int = 0,
    val payments: ArrayList<BasketSummaryItem> = ArrayList(),
    val hasSecondaryPaymentOption: Boolean = false
) : PageItem
