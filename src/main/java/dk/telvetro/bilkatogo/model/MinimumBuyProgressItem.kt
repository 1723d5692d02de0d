/*
 * List item pairing mutable text with an integer progress value.
 */
package dk.telvetro.bilkatogo.model

class MinimumBuyProgressItem(var text: String, var progress: Int) : ListItem()
