/*
 * Model for a switch list row: a label and its on/off state.
 */
package dk.telvetro.bilkatogo.model

class DefaultSwitchItem(var text: String, override var selected: Boolean = false) : ListItem(false)
