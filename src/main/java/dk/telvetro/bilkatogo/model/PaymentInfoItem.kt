/*
 * A ListItem subclass that adds no state or behavior of its own.
 */
package dk.telvetro.bilkatogo.model

class PaymentInfoItem() : ListItem()
