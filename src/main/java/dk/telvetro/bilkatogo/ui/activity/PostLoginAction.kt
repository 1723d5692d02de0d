/*
 * Defines four enum values with no fields or behaviour.
 */
package dk.telvetro.bilkatogo.ui.activity

enum class PostLoginAction {

    GoToShopping,
    FirstSignup,
    SelectStore,
    CompleteBusinessPayment

}
