/*
 * Callback contract for AccountPickerPageEvents, whose extra argument defaults to null when
 * omitted.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.AccountPickerPageEvents

interface AccountPickerPageListener : ListenerInterface {
    fun onAccountEvent(event: AccountPickerPageEvents, arg: Any? = null)
}
