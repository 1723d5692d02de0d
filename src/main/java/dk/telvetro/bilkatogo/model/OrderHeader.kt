/*
 * A page row giving an order's id, its status text and two display flags.
 */
package dk.telvetro.bilkatogo.model

class OrderHeader(val orderId: String, val orderStatus: String, val isConfirmation: Boolean, val isMuahOrder: Boolean) : PageItem
