/*
 * Three constants naming edit-text page events, such as saved input or short input.
 */
package dk.telvetro.bilkatogo.ui

enum class EditTextPageEvents {
    OnInputTextSaved,
    OnShortInputEntered,
    ShowNotification,

}
