/*
 * Reports a replacement item click by its Int position, with no event object.
 */
package dk.telvetro.bilkatogo.ui.listener

interface ReplacementSettingsPageListener : ListenerInterface {
    fun onReplacementItemClick(position : Int)
}
