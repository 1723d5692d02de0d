package dk.telvetro.bilkatogo.ui

import dk.telvetro.bilkatogo.model.Product

/**
 * Event carrying the changed [amount] of [product] in [viewId]
 */
data class ProductAmountChangedEvent(val product:Product, val amount:Long, val viewId:String?=null,
    val updateUI:Boolean=false
)
