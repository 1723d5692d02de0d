package dk.telvetro.bilkatogo.ui

/**
 * Page trackable events used in product group page
 */
enum class ProductGroupEvents {
    /**
     * Each constant's ordinal follows declaration order, so reordering changes ordinal values.
     */
    OnProductGroup,
    OnPinnedProductTrackingEvent,
    OnSliderItemTrackingEvent

}
