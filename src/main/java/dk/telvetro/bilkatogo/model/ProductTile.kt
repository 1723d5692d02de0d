/*
 * Marks page items as product tiles without adding any members.
 */
package dk.telvetro.bilkatogo.model

interface ProductTile : PageItem
