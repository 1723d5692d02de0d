/*
 * Untyped event callback that also inherits ProductListener's product change and product event
 * methods.
 */
package dk.telvetro.bilkatogo.ui.listener

interface GeneralPageListener : ProductListener {
    fun onEvent(event: Any?, arg: Any?)
}
