/*
 * A page row for an extra on an order line: its description, a price kept as text and a
 * strike-through flag.
 */
package dk.telvetro.bilkatogo.model

class OrderProductExtraItem (val description:String, val price:String, val strikeThrough:Boolean): PageItem
