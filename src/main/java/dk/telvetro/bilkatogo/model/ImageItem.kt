package dk.telvetro.bilkatogo.model

/**
 * A row showing one image, given as the path or URL that setImgSource loads.
 */
class ImageItem(val image: String?) : PageItem
