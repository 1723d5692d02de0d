package dk.telvetro.bilkatogo.model.uimodel

import android.view.View
import dk.telvetro.bilkatogo.ui.ProductDetailPageEvents
import dk.telvetro.bilkatogo.ui.listener.ListenerInterface
import dk.telvetro.bilkatogo.ui.listener.ProductDetailPageListener

/**
 * Waits for the category-level view to be attached before handing its RecyclerView to the product
 * detail page.
 */
class CategoryLevelAttachStateListener(
    private val attachedView: View,
    private val customPageListener: ListenerInterface?,
    private val holder: ViewHolderFactory.CategoryLevelRecyclerViewHolder
): View.OnAttachStateChangeListener {

    /*Once the view is attached, the listener removes itself and passes the holder's
    * rcvCategoryLevels to the Product Detail Page for further layout updates.*/
    override fun onViewAttachedToWindow (v: View) {
        // The listener removes itself first, so the event is sent once per registration even if
        // the view is attached again. The cast throws for any other listener type.
        attachedView.removeOnAttachStateChangeListener(this)
        (customPageListener as ProductDetailPageListener).onProductDetailEvent(
            ProductDetailPageEvents.OnCategoryLevelAttached,
            holder.binding.rcvCategoryLevels)
    }

    override fun onViewDetachedFromWindow(v: View) {
        //nothing to do
    }
}
