/*
 * Pairs each request parameter with the short code string held in type.
 */
package dk.telvetro.bilkatogo.model

enum class AdheseRequestParameter(val type: String) {
    USER_UID("mi"),
    USER_CONSENT("tl"),
    CATEGORY_LEVEL("ct"),
    APP_OS("ve")
}
