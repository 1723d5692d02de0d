package dk.telvetro.bilkatogo.model

/**
 * One home delivery option row: its title, the user's comment (shown quoted when not empty) and
 * an end button, shown by imageEndVisible, for editing the comment of an option that is not
 * selectable.
 */
class HomeDeliveryOption(
    val id: Int?,
    val title: String,
    var comment: String?,
    val selectable: Boolean,
    override var selected: Boolean = false,
    val imageEndVisible: Boolean = !selectable
) : ListItem(selected)
