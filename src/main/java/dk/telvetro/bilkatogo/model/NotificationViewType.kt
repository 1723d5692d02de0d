/*
 * Enumerates the eight kinds a notification can be shown as.
 */
package dk.telvetro.bilkatogo.model

enum class NotificationViewType {
    PAKKESERVICE,
    INFO,
    WARNING,
    ERROR,
    SUCCESS,
    CART_WARNING_MESSAGE,
    CART_INFO_MESSAGE,
    PAYMENT_ERROR
}
