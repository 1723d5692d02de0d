/*
 * Payload keys of push notifications that choose the page the app opens.
 */
package dk.telvetro.bilkatogo.util

/**
 * Keys of a push notification's payload that say where the app opens; attribute is the key.
 */
enum class EmarsysNotificationsAttr(val attribute: String) {
    ProductId("productId"),
    ProductIds("productIds"),
    Search("search"),
    Page("page"),
    CategoryKey("categoryKey"),
    OfferOrLeaflet("offerOrLeaflet")
}
