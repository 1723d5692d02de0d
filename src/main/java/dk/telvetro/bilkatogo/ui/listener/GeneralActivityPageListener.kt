/*
 * Untyped event callback: both event and argument are Any?, so implementers must check types
 * themselves.
 */
package dk.telvetro.bilkatogo.ui.listener

interface GeneralActivityPageListener : ListenerInterface {
    fun onEvent(event: Any?, arg: Any?)
}
