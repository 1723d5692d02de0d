/*
 * Shows TimingBannerListItem entries in a RecyclerView, each with the same layout. The list and
 * the optional listener go to GenericBindingAdapter, and view holders come from ViewHolderFactory.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.model.TimingBannerListItem
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.ListenerInterface

import java.util.ArrayList

class TimingBannerAdapter (
    list: ArrayList<TimingBannerListItem>,
    li: ListenerInterface?
): GenericBindingAdapter<TimingBannerListItem>(list, li) {

    override fun getViewHolder(
        inflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return ViewHolderFactory.create(inflater, viewType, parent)
    }

    /**
     * Position and item are ignored, so every row shares one view type and one layout.
     */
    override fun getLayoutId(position: Int, obj: TimingBannerListItem): Int {
        return R.layout.item_timing_banner_list
    }
}
