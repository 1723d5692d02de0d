/*
 * Chooses a layout for each item on the checkout page and builds its view holder for a
 * RecyclerView list. `getLayoutId` picks the layout from the item's runtime type. `getViewHolder`
 * hands the view type it is given, together with the inflater and parent, to `ViewHolderFactory`.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.model.CheckoutSummaryContainer
import dk.telvetro.bilkatogo.model.CheckoutWarningItem
import dk.telvetro.bilkatogo.model.DefaultCheckboxItem
import dk.telvetro.bilkatogo.model.DefaultHeaderItem
import dk.telvetro.bilkatogo.model.DefaultTextItem
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.PaymentInfoItem
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.ListenerInterface

/**
 * Checkout page adapter mapping each page item type to its layout; the factory is called without
 * the extra flag the slider adapters pass.
 */
class CheckoutPageAdapter(list: ArrayList<PageItem>, listener: ListenerInterface) : GenericBindingAdapter<PageItem>(items = list, customPageListener = listener) {
    override fun getLayoutId(position: Int, obj: PageItem): Int {
        // The `is` branches are tested from top to bottom, so an item that matches more than one
        // listed type gets the first matching layout.
        return when (obj) {
            is DefaultHeaderItem -> {
                R.layout.section_header_default
            }
            is PaymentInfoItem -> {
                R.layout.item_payment_info
            }
            is DefaultTextItem -> {
                R.layout.default_text_item
            }
            is DefaultCheckboxItem -> {
                R.layout.item_default_checkbox
            }
            is CheckoutSummaryContainer -> {
                R.layout.container_checkout_summary
            }
            is CheckoutWarningItem -> {
                R.layout.item_warning_box
            }
            else -> {
                // Any item type not listed above falls back to the two-line layout instead of
                // failing.
                R.layout.item_default_two_line
            }
        }
    }

    override fun getViewHolder(inflater: LayoutInflater, viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder {
        // Only the inflater, view type and parent are passed, so the factory must be able to build
        // every one of these layouts from those three values.
        return ViewHolderFactory.create(inflater, viewType, parent)
    }
}
