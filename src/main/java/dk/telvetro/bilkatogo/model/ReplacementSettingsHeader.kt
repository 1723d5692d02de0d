/*
 * A page item for the replacement settings header that carries only the isBsf flag.
 */
package dk.telvetro.bilkatogo.model

class ReplacementSettingsHeader(val isBsf: Boolean) : PageItem
