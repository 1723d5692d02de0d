/*
 * Selectable list entry with a title and untyped extras, built on ListItem.
 */
package dk.telvetro.bilkatogo.model

class OrganisationItem(
    var title: String,
    override var selected: Boolean,
    override val extras: Any?
) : ListItem()
