/*
 * List item whose only data is a single title string.
 */
package dk.telvetro.bilkatogo.model

class OneLineTextItem(
    val title: String
) : ListItem()
