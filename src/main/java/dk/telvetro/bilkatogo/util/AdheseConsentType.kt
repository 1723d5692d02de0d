/*
 * Maps consent and no consent to the string value that each constant carries.
 */
package dk.telvetro.bilkatogo.util

enum class AdheseConsentType(val value: String) {
    CONSENT("all"),
    NON_CONSENT("none");
}
