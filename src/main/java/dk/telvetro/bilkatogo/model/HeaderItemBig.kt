package dk.telvetro.bilkatogo.model

/**
 * A big section header row showing one line of text.
 */
class HeaderItemBig(val text: String) : PageItem
