package dk.telvetro.bilkatogo.ui.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.model.ProductTailItem
import dk.telvetro.bilkatogo.model.ProductTile
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.GeneralPageListener

/**
 * The tiles of a product slider: product tiles, and a "see all" card where the slider ends with
 * a ProductTailItem.
 */
class ProductTilesAdapter(
    items: ArrayList<ProductTile>,
    generalPageListener: GeneralPageListener?
) : GenericBindingAdapter<ProductTile>(items, null, generalPageListener) {

    override fun getLayoutId(position: Int, obj: ProductTile): Int {
        return when (obj) {
            is ProductTailItem -> R.layout.item_slider_see_all
            else -> R.layout.item_product_default
        }
    }

    override fun getViewHolder(
        inflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return ViewHolderFactory.create(inflater, viewType, parent, true)
    }
}
