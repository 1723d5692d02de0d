/*
 * Carries a message that may be null and has a default when omitted.
 */
package dk.telvetro.bilkatogo.ui

data class PageDestroyedEvent(
    val msg: String? = ""
)
