/*
 * Immutable pair of an id and a favorite flag; data-class equality compares both.
 */
package dk.telvetro.bilkatogo.ui

data class ProductFavChangeEvent(val id:String, val isFavorite:Boolean)
