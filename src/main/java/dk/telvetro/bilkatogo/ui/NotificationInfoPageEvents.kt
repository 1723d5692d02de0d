/*
 * Declares a single constant, OnAcceptNotifications, that carries no data.
 */
package dk.telvetro.bilkatogo.ui

enum class NotificationInfoPageEvents {
    OnAcceptNotifications
}
