/*
 * Declares an empty interface; implementers share the CartItem type without gaining members.
 */
package dk.telvetro.bilkatogo.model

interface CartItem
