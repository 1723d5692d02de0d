package dk.telvetro.bilkatogo.model

/**
 * An address item created on the basis of the DawaAddress model.
 */
open class DawaAddressSuggestionItem(title: String,
                                     subTitle: String = "",
                                     extras: Any? = null,
                                     hasSubtitle: Boolean = true,
                                     type: String = COMPLETE) : ListItem() {

    /**
     * Overrides the ListItem extras with whatever the caller passed, possibly null.
     */
    override val extras = extras
    /**
     * The title of the list item, typically the name.
     */
    var title = title

    /**
     * The subtitle of the list item.
     */
    var subTitle = subTitle

    /**
     * Whether or not to show a subtitle.
     */
    val hasSubtitle = hasSubtitle

    /**
     * Defaults to COMPLETE; the companion constants are the expected values, though any string is
     * accepted.
     */
    val type = type

    companion object {
        const val COMPLETE = "complete"
        const val SUGGESTION = "suggestion"
    }
}
