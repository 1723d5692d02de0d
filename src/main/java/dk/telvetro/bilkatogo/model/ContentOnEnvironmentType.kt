/*
 * Two tile kinds, each carrying a fixed uppercase type string.
 */
package dk.telvetro.bilkatogo.model

enum class ContentOnEnvironmentType(val type: String) {
    NormalCoe("ORDINARY"),
    AdheseCoe("ADHESE")
}
