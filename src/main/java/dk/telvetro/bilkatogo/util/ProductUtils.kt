/*
 * Builds price labels from localized string resources on the application context, leaving number
 * formatting to produceSinglePrice and producePriceToString.
 */
package dk.telvetro.bilkatogo.util

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication

fun getBeforePriceText(price: Long): String {
    return B2GApplication.getInstance().applicationContext.resources.getString(R.string.before) +
            " " + produceSinglePrice(price)
}

/**
 * Returns null unless both amount and price are given. A formatted price ending in ,00 is shown
 * with ,- instead, so 25,00 becomes 25,-. An amount above 1 uses the mix-offer text with that
 * amount, and any other amount uses the plain price text.
 */
fun getCpOfferMessage(amount: Int?, price: Long?): String? {
    return if (amount != null && price != null) {
        val formattedPrice = producePriceToString(price, "").replace(",00", ",-")
        val offerText = if (amount > 1) {
            B2GApplication.getInstance().applicationContext.resources.getString(
                R.string.plus_mix_offer, amount.toString()
            )
        } else {
            B2GApplication.getInstance().applicationContext.resources.getString(R.string.plus_price)
        }

        "$offerText $formattedPrice"
    } else null
}
