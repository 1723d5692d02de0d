/*
 * Backs a product slider list: GenericBindingAdapter holds the tiles and the page listener, asks
 * this class for a layout for each item, and gets its view holders from ViewHolderFactory.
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

class ProductSliderAdapter(list: ArrayList<ProductTile>, listener: GeneralPageListener) : GenericBindingAdapter<ProductTile>(list, null, listener) {
    /**
     * The layout is picked by the tile's runtime type: a Product gets the default product card, a
     * ProductTailItem gets the see-all layout, and any other ProductTile falls back to the product
     * card.
     */
    override fun getLayoutId(position: Int, obj: ProductTile): Int{
        return when(obj){
            is Product -> R.layout.item_product_default
            is ProductTailItem -> R.layout.item_slider_see_all
            else -> R.layout.item_product_default
        }
    }

    override fun getViewHolder(inflater: LayoutInflater, viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolderFactory.create(inflater, viewType, parent, true)
    }
}
