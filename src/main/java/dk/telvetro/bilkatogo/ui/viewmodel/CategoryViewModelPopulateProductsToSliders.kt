/*
 * Adapter for a slider of product tiles that picks each row's layout from the tile's runtime type.
 * View holders are built by the shared factory, and the given listener is handed to the base
 * adapter.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.ProductTailItem
import dk.telvetro.bilkatogo.model.ProductTile
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.GeneralPageListener

class CategoryViewModelPopulateProductsToSliders(mList: java.util.ArrayList<ProductTile>, listener: GeneralPageListener) : GenericBindingAdapter<ProductTile>(mList, null, listener) {
    override fun getLayoutId(position: Int, obj: ProductTile): Int {
        return when (obj) {
            is Product -> {
                // A Product gets the default product card.
                R.layout.item_product_default
            }
            is ProductTailItem -> {
                // A ProductTailItem shows the see-all layout instead of a product card.
                R.layout.item_slider_see_all
            }
            else -> {
                // Tiles that are neither a Product nor a ProductTailItem fall back to the default
                // product layout.
                R.layout.item_product_default
            }
        }
    }

    override fun getViewHolder(inflater: LayoutInflater, viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolderFactory.create(inflater, viewType, parent, true)
    }
}
