/*
 * Maps notification event kinds to event-name strings that do not always follow the constant name,
 * e.g. OpenOfferOrLeaflet carries offerOrLeaflet.
 */
package dk.telvetro.bilkatogo.util

enum class NotificationEvents(val eventName: String) {
    OpenPDP("openPDP"),
    OpenPLP("openPLP"),
    OpenInspiration("openInspiration"),
    PushPayload("push:payload"),
    OpenCategory("openCategory"),
    OpenOfferOrLeaflet("offerOrLeaflet")
}
