/*
 * A page row for an ordered product with quantity and prices held as Long; isChildren defaults to
 * false when not given.
 */
package dk.telvetro.bilkatogo.model

class OrderProductItem (
    val title:String,
    val amount:Long,
    val unitPrice:Long,
    val linePrice: Long,
    val strikeThrough: Boolean?,
    val tagLine: String?,
    val isChildren: Boolean = false
):PageItem
