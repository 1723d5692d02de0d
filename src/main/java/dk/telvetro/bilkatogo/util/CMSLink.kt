/*
 * Maps the CMS's link-type strings to named constants.
 */
package dk.telvetro.bilkatogo.util

/**
 * The link types of CMS components; linkType is the value the CMS sends.
 */
enum class CMSLink(val linkType: String) {
    NONE("none"),
    PAGE("page"),
    INTERNAL("internal"),
    EXTERNAL("external")
}
