/*
 * Makes a span of order receipt text clickable, so that a click sends the OpenGoogleMaps event
 * with the order's address to an order detail page listener.
 */
package dk.telvetro.bilkatogo.model.uimodel

import android.text.style.ClickableSpan
import android.view.View
import dk.telvetro.bilkatogo.model.OrderReceiptContent
import dk.telvetro.bilkatogo.ui.OrderDetailPageEvents
import dk.telvetro.bilkatogo.ui.listener.ListenerInterface
import dk.telvetro.bilkatogo.ui.listener.OrderDetailPageListener

class OrderReceiptClickableSpan (private val customPageListener: ListenerInterface?, private val data: OrderReceiptContent): ClickableSpan() {
    override fun onClick(widget: View) {
        // Any other or null listener leaves the click unhandled.
        when(customPageListener) {
            is OrderDetailPageListener -> {
                customPageListener.onOrderDetailEvent(OrderDetailPageEvents.OpenGoogleMaps, data.orderAddress)
            }
        }
    }
}
