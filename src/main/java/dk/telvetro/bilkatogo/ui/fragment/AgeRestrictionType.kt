/*
 * Lists the age limits as strings that AgeVerificationBSF compares against its age field.
 */
package dk.telvetro.bilkatogo.ui.fragment

enum class AgeRestrictionType(val value: String) {
    AgeRange15("15"),
    AgeRange16("16"),
    AgeRange18("18")
}
