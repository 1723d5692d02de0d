/*
 * Page item for an offer message; price, promocode and offer id are optional.
 */
package dk.telvetro.bilkatogo.model

import dk.telvetro.bilkatogo.util.OfferType

class OfferItem(
    val msg: String,
    val price: Long? = null,
    val promocode: Long? = null,
    val cpOfferId: Long? = null,
    val type: OfferType = OfferType.Offer
) : PageItem
