/*
 * Enumerates special filters, each mapped to a lowercase type string.
 */
package dk.telvetro.bilkatogo.model

enum class MagnoliaSpecialFilter(val type: String) {
    MOST_BOUGHT("usermostbought"),
    FAVORITES("userfavorited")
}
