/*
 * Declares a page item type that carries no data of its own.
 */
package dk.telvetro.bilkatogo.model

class NotificationSettingsHeader : PageItem
