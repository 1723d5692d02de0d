/*
 * Shows placeholder cards in a list: every item is drawn with the skeleton card layout, whatever
 * tile it holds, and the adapter is built without a listener.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.model.ProductTile
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter

class SkeletonItemsAdapter(list: ArrayList<ProductTile>) : GenericBindingAdapter<ProductTile>(list, null, null) {


    override fun getViewHolder(inflater: LayoutInflater, viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolderFactory.create(inflater, viewType, parent, true)
    }
    /**
     * Both position and tile are ignored, so only the list size decides how many placeholders
     * appear.
     */
    override fun getLayoutId(position: Int, obj: ProductTile): Int{
        return R.layout.item_skeleton_card
    }
}
