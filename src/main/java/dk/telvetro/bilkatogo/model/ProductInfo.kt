package dk.telvetro.bilkatogo.model

/**
 * Class describing a product code, and additional information about it
 * To show a summary of a product
 */
class ProductInfo(
    val code: String, val title: String, val items: ArrayList<Any>
) : ParcelablePageItem() {

    /**
     * Passing a value sets expanded to it; passing null flips the current state, so true then null
     * gives false.
     */
    fun setExpandedOrToggle(expanded: Boolean? = null) {
        if (expanded != null) {
            this.expanded = expanded
        } else {
            this.expanded = !this.expanded
        }
    }

    var expanded = false

    /**
     * Codes that a ProductInfo's code may be compared against.
     */
    companion object {
        const val CODE_DOCUMENT = "documents"
        const val CODE_HAZAR_LABELING = "hazard_labeling"
        const val CODE_ENERGY_LABEL = "energy_label"
        const val CODE_PANT = "pant"
    }
}
