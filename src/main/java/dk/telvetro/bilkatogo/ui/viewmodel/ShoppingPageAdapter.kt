/*
 * Feeds a RecyclerView with the mixed items of the shopping page. getLayoutId picks a layout
 * resource for each PageItem by its runtime type, and getViewHolder hands the creation of each
 * view type's holder to ViewHolderFactory. The list, the optional ListenerInterface and the
 * GeneralPageListener are passed straight to GenericBindingAdapter.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.model.ContentOnEnvironmentItem
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.ProductGroup
import dk.telvetro.bilkatogo.model.TimingBannerList
import dk.telvetro.bilkatogo.model.TwoLineDefaultItem
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.model.uimodel.cms.Banner
import dk.telvetro.bilkatogo.model.uimodel.cms.ContentCardSlider
import dk.telvetro.bilkatogo.model.uimodel.cms.HighlightedContent
import dk.telvetro.bilkatogo.model.uimodel.cms.Paragraph
import dk.telvetro.bilkatogo.model.uimodel.cms.TwoColumns
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.GeneralPageListener
import dk.telvetro.bilkatogo.ui.listener.ListenerInterface

import java.util.ArrayList

class ShoppingPageAdapter(
    list: ArrayList<PageItem>,
    li: ListenerInterface?,
    listener: GeneralPageListener
) :
    GenericBindingAdapter<PageItem>(list, li, listener) {

    /**
     * The checks run in order and the first matching type wins, so if one model class extended
     * another, the earlier branch would take it. A new item type needs its own branch here, or it
     * is shown with the slider layout.
     */
    override fun getLayoutId(position: Int, obj: PageItem): Int {
        if (obj is ProductGroup)
            return R.layout.item_slider
        else if (obj is TwoLineDefaultItem)
            return R.layout.item_default_two_line
        else if (obj is ContentOnEnvironmentItem)
            return R.layout.item_content_on_environment
        else if (obj is TimingBannerList)
            return R.layout.rcv_timing_banner
        else if (obj is ContentCardSlider)
            return R.layout.cms_rcv_with_content_card
        else if (obj is Banner)
            return R.layout.cms_banner
        else if (obj is TwoColumns)
            return R.layout.cms_two_columns
        else if (obj is HighlightedContent)
            return R.layout.cms_highlighted_content
        else if (obj is Paragraph)
            return R.layout.cms_paragraph

        // Unknown item types fall back to the slider layout
        return R.layout.item_slider
    }

    /**
     * Creates no holder itself: the holder for each view type comes from ViewHolderFactory.create,
     * using the inflater and parent the adapter passes in.
     */
    override fun getViewHolder(
        inflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return ViewHolderFactory.create(inflater, viewType, parent)
    }
}
