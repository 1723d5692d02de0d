/*
 * Marks product types as tiles, adding no members beyond ProductTile.
 */
package dk.telvetro.bilkatogo.model

interface BaseProduct : ProductTile {

}
