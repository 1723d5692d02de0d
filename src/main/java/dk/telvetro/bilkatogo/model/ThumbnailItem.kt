/*
 * A list entry with an optional guid that hands its selected flag to ListItem.
 */
package dk.telvetro.bilkatogo.model

class ThumbnailItem(
    val guid: String?, override var selected: Boolean = false
) : ListItem(selected)
