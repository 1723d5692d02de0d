/*
 * Base for selectable list entries that carry optional extras.
 */
package dk.telvetro.bilkatogo.model

open class ListItem(open var selected: Boolean = false, open val extras: Any? = null) : ParcelablePageItem() {

    /**
     * Sets selected to the given value, or flips it when passed null or nothing.
     */
    fun setSelectedOrToggle(selected: Boolean? = null) {
        if (selected != null) {
            this.selected = selected
        } else {
            this.selected = !this.selected
        }
    }
}
