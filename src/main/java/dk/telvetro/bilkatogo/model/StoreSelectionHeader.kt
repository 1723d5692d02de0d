package dk.telvetro.bilkatogo.model

/**
 * Marker page item heading the store selection list; it carries no data of its own.
 */
class StoreSelectionHeader : PageItem
