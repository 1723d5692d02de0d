/*
 * Adapter that shows placeholder skeleton cards for a list of product tiles, with no listener
 * passed to the base adapter. Its view holders come from the same shared factory used by the
 * product slider adapter.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.model.ProductTile
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter

class CategoryViewModelShowProductGroupSkeleton(mList: ArrayList<ProductTile>) : GenericBindingAdapter<ProductTile>(mList, null, null) {

    override fun getViewHolder(inflater: LayoutInflater, viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolderFactory.create(inflater, viewType, parent, true)
    }

    override fun getLayoutId(position: Int, obj: ProductTile): Int {
        // Position and tile type are ignored, so every row renders as a skeleton card.
        return R.layout.item_skeleton_card
    }

}
