/*
 * Feeds a list of safety mark strings to a RecyclerView and hands view holder creation for each
 * view type to ViewHolderFactory.
 */
package dk.telvetro.bilkatogo.model.uimodel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter

/**
 * Adapter listing the product safety marks
 */
class ProductSafetyMarkAdapter (list: ArrayList<String>): GenericBindingAdapter<String>(list) {
    override fun getViewHolder(inflater: LayoutInflater, viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolderFactory.create(inflater, viewType, parent)

    /**
     * Every row, whatever its position or string, uses the same item layout.
     */
    override fun getLayoutId(position: Int, obj: String): Int {
        return R.layout.item_product_safety_mark
    }
}
