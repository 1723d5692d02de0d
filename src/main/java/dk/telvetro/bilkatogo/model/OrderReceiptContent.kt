/*
 * Holds the pickup, guide and optional video and address texts for a receipt page.
 */
package dk.telvetro.bilkatogo.model

class OrderReceiptContent(
    val pickUpInfo: String,
    val guideHeadline: String,
    val guideBody: String,
    val youtubeLink: String?,
    val orderAddress: String? = null
) : PageItem {
}
