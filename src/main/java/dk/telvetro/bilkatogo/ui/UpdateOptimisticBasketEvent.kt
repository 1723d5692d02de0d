package dk.telvetro.bilkatogo.ui

/**
 * Indicate [priceAmount] and [productAmount] for optimistic solution basket
 */
data class UpdateOptimisticBasketEvent(val priceAmount:Long, val productAmount:Long=0L)
