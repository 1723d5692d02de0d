/*
 * Declares a single constant, OnSettingChange, that carries no data.
 */
package dk.telvetro.bilkatogo.ui

enum class NotificationSettingsPageEvents {
    OnSettingChange
}
