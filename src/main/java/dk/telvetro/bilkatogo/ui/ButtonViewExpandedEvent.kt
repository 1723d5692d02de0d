/*
 * Carries one nullable id, and because it is a data class, events with equal ids compare equal.
 */
package dk.telvetro.bilkatogo.ui

data class ButtonViewExpandedEvent(
    val id: String?
)
