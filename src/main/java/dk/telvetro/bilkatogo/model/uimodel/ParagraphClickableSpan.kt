/*
 * Turns a click on a span of CMS paragraph text into an OnCMSContentClick event, passing the
 * span's parameter string to an inspiration or shopping page listener.
 */
package dk.telvetro.bilkatogo.model.uimodel

import android.text.style.ClickableSpan
import android.view.View
import dk.telvetro.bilkatogo.ui.InspirationPageEvents
import dk.telvetro.bilkatogo.ui.ShoppingPageEvents
import dk.telvetro.bilkatogo.ui.listener.InspirationPageListener
import dk.telvetro.bilkatogo.ui.listener.ListenerInterface
import dk.telvetro.bilkatogo.ui.listener.ShoppingPageListener

class ParagraphClickableSpan (private val customPageListener: ListenerInterface?, private val paragraphParam: String): ClickableSpan() {
    override fun onClick(widget: View) {
        // The listener is smart-cast in each branch, so a null or differently typed listener
        // matches nothing and the click is dropped.
        when(customPageListener) {
            is InspirationPageListener -> {
                customPageListener.onInspirationPageEvent(InspirationPageEvents.OnCMSContentClick, paragraphParam)
            }

            is ShoppingPageListener -> {
                customPageListener.onShoppingPageEvent(ShoppingPageEvents.OnCMSContentClick, paragraphParam)
            }
        }
    }
}
