package dk.telvetro.bilkatogo.ui

/**
 * Page trackable events used in ProductImagesPage
 */
enum class ProductImagesPageEvents {
    /**
     * This is the only constant, so a when over this enum needs one branch.
     */
    OnThumbnailItemClick
}
