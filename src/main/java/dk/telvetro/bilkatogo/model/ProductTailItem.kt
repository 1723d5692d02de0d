/*
 * A product tile that carries a ProductGroup and nothing else.
 */
package dk.telvetro.bilkatogo.model

class ProductTailItem(val group: ProductGroup) : ProductTile
