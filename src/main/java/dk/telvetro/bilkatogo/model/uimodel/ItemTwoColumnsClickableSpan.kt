/*
 * Turns a click on a span of CMS two-column text into an OnCMSContentClick event that carries the
 * span's parameter string, sent through whichever page listener type was supplied.
 */
package dk.telvetro.bilkatogo.model.uimodel

import android.text.style.ClickableSpan
import android.view.View
import dk.telvetro.bilkatogo.ui.InspirationPageEvents
import dk.telvetro.bilkatogo.ui.ShoppingPageEvents
import dk.telvetro.bilkatogo.ui.listener.InspirationPageListener
import dk.telvetro.bilkatogo.ui.listener.ListenerInterface
import dk.telvetro.bilkatogo.ui.listener.ShoppingPageListener

class ItemTwoColumnsClickableSpan (private val customPageListener: ListenerInterface?, private val twoColumnsParam: String): ClickableSpan() {
    override fun onClick(widget: View) {
        // A null listener, or one of any other type, matches no branch and the click does nothing.
        when(customPageListener) {
            is InspirationPageListener -> {
                customPageListener.onInspirationPageEvent(InspirationPageEvents.OnCMSContentClick, twoColumnsParam)
            }

            is ShoppingPageListener -> {
                customPageListener.onShoppingPageEvent(ShoppingPageEvents.OnCMSContentClick, twoColumnsParam)
            }
        }
    }
}
