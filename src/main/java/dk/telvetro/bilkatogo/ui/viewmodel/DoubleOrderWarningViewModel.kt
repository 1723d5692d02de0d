/*
 * Backs an order warning page that publishes a pick-up time row as LiveData. It builds the
 * basket's order warning text once at construction, making the part from the first '#' through the
 * order ID clickable. Each button click or order ID tap is reported as a page event paired with a
 * payload, which only the order ID tap fills, and updatePickUpTime can be called again to rebuild
 * the row.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.lifecycle.MutableLiveData

import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.TwoLineDefaultItem
import dk.telvetro.bilkatogo.ui.DoubleOrderWarningPageEvents
import dk.telvetro.bilkatogo.util.getDeliveryTimeMessage
import dk.telvetro.bilkatogo.util.getPickUpTimeItemImageEnd
import dk.telvetro.bilkatogo.util.getPickUpTimeItemImageEndText
import dk.telvetro.bilkatogo.util.getPickUpTimeItemImage
import dk.telvetro.bilkatogo.util.getPickUpTimeItemImageEndTint
import dk.telvetro.bilkatogo.util.getPickUpTimeItemImageTint
import dk.telvetro.bilkatogo.util.getPickUpTimeItemTitle

class DoubleOrderWarningViewModel : BaseViewModel() {

    val pickUpTimeItem: MutableLiveData<TwoLineDefaultItem> by lazy {
        MutableLiveData<TwoLineDefaultItem>()
    }

    val pageEvent = SingleLiveData<Pair<DoubleOrderWarningPageEvents, Any?>>()

    /**
     * Computed once when the view model is created, so later changes to the basket's warning
     * message or order ID do not show here.
     */
    val warningMessage: Spanned = getSpannableWarningText()

    /**
     * Assigning a LiveData value must happen on the main thread, so the view model has to be
     * created there.
     */
    init {
        updatePickUpTime()
    }

    fun onCancelButtonClick() {
        pageEvent.value = Pair(DoubleOrderWarningPageEvents.OnCancel, null)
    }

    fun onEditButtonClick() {
        pageEvent.value = Pair(DoubleOrderWarningPageEvents.OnEdit, null)
    }

    fun onGoToPaymentButtonClick() {
        pageEvent.value = Pair(DoubleOrderWarningPageEvents.OnGoToPayment, null)
    }

    fun updatePickUpTime() {
        pickUpTimeItem.value = TwoLineDefaultItem(
            title = getPickUpTimeItemTitle(),
            subTitle = getDeliveryTimeMessage(),
            image = getPickUpTimeItemImage(),
            imageEnd = getPickUpTimeItemImageEnd(),
            type = "pickUpTimeItem",
            imageTint = getPickUpTimeItemImageTint(),
            imageEndTint = getPickUpTimeItemImageEndTint(),
            imageTextEnd = getPickUpTimeItemImageEndText()
        )
    }

    private fun getSpannableWarningText(): Spanned {
        val orderWarningMessage = B2GApplication.getInstance().customer.basketManager.getOrderWarningMessage()
        // Flag 0 selects the legacy HTML mode, and markup becomes spans before the clickable span
        // is added.
        val warningMessage: Spanned = Html.fromHtml(orderWarningMessage, 0)
        val spanTxt = SpannableString.valueOf(warningMessage) as Spannable
        val orderID = B2GApplication.getInstance().customer.basketManager.getOrderWarningOrderId()

        // An empty message gets no clickable span.
        if (spanTxt.isNotEmpty()) {
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    // The order ID read when the text was built is sent as the payload.
                    pageEvent.value = Pair(DoubleOrderWarningPageEvents.OnOrderIDClick, orderID)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Keeps the text unstyled (no link colour or underline)
                }
            }

            // The clickable part runs from the first '#' up to the end of the order ID
            val spanTxtIndex: Int = spanTxt.indexOf(orderID)
            // Example: for "Order #123 exists" and ID "123", '#' is at 6 and the ID at 7, so the
            // span covers 6 to 10 exclusive, which is "#123".
            var startIndex: Int = -1
            for (i in spanTxt.indices) {
                if (spanTxt[i].toString() == "#") {
                    startIndex = i
                    break
                }
            }
            // No span is set if there is no '#', the ID is absent, or the ID does not start after
            // the first '#'.
            if (startIndex > -1 && spanTxtIndex > -1 && spanTxtIndex > startIndex) {
                spanTxt.setSpan(
                    clickableSpan,
                    startIndex,
                    spanTxtIndex + (orderID.length),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spanTxt
    }
}
