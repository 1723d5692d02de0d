package dk.telvetro.bilkatogo.manager

import androidx.annotation.ColorRes
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.BackendNotificationModel
import dk.telvetro.bilkatogo.model.BackendNotificationsResponse
import dk.telvetro.bilkatogo.model.NotificationViewType
import java.util.Locale

class BackendNotificationsManager {
    private val notificationsShownInSession: MutableSet<String> = mutableSetOf()
    var backendNotificationsResponse = BackendNotificationsResponse()

    fun notificationsToShowAtTop(): ArrayList<BackendNotificationModel> {
        val returnedArray = arrayListOf<BackendNotificationModel>()
        // With no notifications nothing is filtered or marked, and a new empty list is returned.
        if (backendNotificationsResponse.notifications.isEmpty()) {
            return returnedArray
        }
        // Ids of one-time notifications that were already shown
        val notificationsShown = B2GApplication.instance.preferences.oneTimeNotificationsShown

        // Remove ones that are not top
        val topNotifications = backendNotificationsResponse.notifications.filter {
            // A positive duration marks a top notification, and zero marks a bottom one; a
            // negative duration falls in neither group.
            it.duration > 0
        }

        // Delete ones already shown
        val toShow = notificationsToShow(topNotifications, notificationsShown)

        // Mark them as shown
        markAsShown(toShow, true)

        return toShow
    }

    fun notificationsToShowAtBottom(): ArrayList<BackendNotificationModel> {
        val returnedArray = arrayListOf<BackendNotificationModel>()
        if (backendNotificationsResponse.notifications.isEmpty()) {
            return returnedArray
        }
        // Ids of one-time notifications that were already shown
        val notificationsShown = B2GApplication.instance.preferences.oneTimeNotificationsShown

        // Remove ones that are not bottom
        val topNotifications = backendNotificationsResponse.notifications.filter {
            // topNotifications here holds the bottom notifications, those with duration 0.
            it.duration == 0
        }

        // Delete ones already shown
        val toShow = notificationsToShow(topNotifications, notificationsShown)

        // Mark them as shown
        markAsShown(toShow)

        return toShow
    }

    /**
     * Returns a list without the notifications that were already shown,
     * based on the notificationsShown set and the ones shown in this session
     */
    private fun notificationsToShow(array: List<BackendNotificationModel>,
                              notificationsShown: Set<String>): ArrayList<BackendNotificationModel> {
        return array.filter {
            // Skip ones shown before or already shown in this session
            !notificationsShown.contains(it.id) && !notificationsShownInSession.contains(it.id)
        } as ArrayList<BackendNotificationModel>
    }

    /**
     * Saves the one-time notifications to preferences and, for a session, records all of them as shown
     */
    private fun markAsShown(notifications: List<BackendNotificationModel>, session: Boolean = false) {
        // Only showOnlyOneTime notifications are persisted, so they stay hidden across launches,
        // for example ids "a" (one-time) and "b" (not) save only "a".
        notifications.filter { it.showOnlyOneTime }.map { it.id }.forEach {
            B2GApplication.instance.preferences.saveOneTimeNotificationShown(it)
        }
        if (session) {
            notifications.forEach { notificationsShownInSession.add(it.id) }
        }
    }

    fun getNotificationViewType(type: String): NotificationViewType {
        // Throws IllegalArgumentException when the upper-cased type matches no
        // NotificationViewType constant; upper-casing uses Locale.ROOT so the result does not
        // depend on the device language.
        return NotificationViewType.valueOf(type.uppercase(Locale.ROOT))
    }

    @ColorRes
    fun getImageTintForType(type: NotificationViewType): Int {
        // The when lists every constant with no else, so adding a NotificationViewType will not
        // compile until it is mapped here and in the two functions below.
        return when (type) {
            NotificationViewType.PAKKESERVICE -> R.color.colorPrimaryBlue
            NotificationViewType.INFO -> R.color.colorPrimaryBlue
            NotificationViewType.WARNING -> R.color.colorPrimaryBlack
            NotificationViewType.ERROR -> R.color.colorPrimaryRed
            NotificationViewType.SUCCESS -> R.color.colorPrimaryGreen
            NotificationViewType.CART_INFO_MESSAGE -> R.color.colorPrimaryBlue
            NotificationViewType.CART_WARNING_MESSAGE -> R.color.colorPrimaryBlack
            NotificationViewType.PAYMENT_ERROR -> R.color.colorPrimaryRed
        }
    }

    @ColorRes
    fun getBackgroundColorForType(type: NotificationViewType): Int {
        return when (type) {
            NotificationViewType.PAKKESERVICE -> R.color.colorLightBlue
            NotificationViewType.INFO -> R.color.colorLightBlue
            NotificationViewType.WARNING -> R.color.colorLightYellow
            NotificationViewType.ERROR -> R.color.colorLightRed
            NotificationViewType.SUCCESS -> R.color.colorLightGreen
            NotificationViewType.CART_INFO_MESSAGE -> R.color.colorLightBlue
            NotificationViewType.CART_WARNING_MESSAGE -> R.color.colorLightYellow
            NotificationViewType.PAYMENT_ERROR -> R.color.colorLightRed
        }
    }

    @ColorRes
    fun getTextColorForType(type: NotificationViewType): Int {
        return when (type) {
            NotificationViewType.PAKKESERVICE -> R.color.colorPrimaryBlue
            NotificationViewType.INFO -> R.color.colorPrimaryBlue
            NotificationViewType.WARNING -> R.color.colorPrimaryBlack
            NotificationViewType.ERROR -> R.color.colorPrimaryRed
            NotificationViewType.SUCCESS -> R.color.colorPrimaryGreen
            NotificationViewType.CART_INFO_MESSAGE -> R.color.colorPrimaryBlue
            NotificationViewType.CART_WARNING_MESSAGE -> R.color.colorPrimaryBlack
            NotificationViewType.PAYMENT_ERROR -> R.color.colorPrimaryRed
        }
    }
}
