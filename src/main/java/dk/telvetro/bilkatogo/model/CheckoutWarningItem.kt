/*
 * A checkout warning PageItem with text and colors; its margins default to 16 at the sides and 8
 * above and below.
 */
package dk.telvetro.bilkatogo.model

class CheckoutWarningItem(
    val text: String,
    val textColor: Int,
    val backgroundColor: Int,
    val marginStart: Float = 16f,
    val marginTop: Float = 8f,
    val marginEnd: Float = 16f,
    val marginBottom: Float = 8f
) : PageItem
