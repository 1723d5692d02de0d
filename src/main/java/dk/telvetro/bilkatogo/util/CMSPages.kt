/*
 * Names the CMS pages the app fetches, by path.
 */
package dk.telvetro.bilkatogo.util

/**
 * CMS pages the app loads; page is the path appended to the CMS base URL.
 */
enum class CMSPages(val page: String) {
    FRONT_PAGE("frontpage"),
    UPSELL_PAGE("upsell"),
    SETTINGS_PAGE("settings"),
    INSPIRATION("inspiration")
}
