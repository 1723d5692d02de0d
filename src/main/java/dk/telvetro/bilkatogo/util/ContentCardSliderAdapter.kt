/*
 * Feeds a list of content cards into the generic binding adapter, choosing a layout for each item
 * from its runtime type and building view holders through the shared ViewHolderFactory. The
 * constructor casts the card list to the slider-item element type so the base adapter can hold it.
 */
package dk.telvetro.bilkatogo.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.model.uimodel.cms.ContentCard
import dk.telvetro.bilkatogo.model.uimodel.cms.ContentCardSliderItem
import dk.telvetro.bilkatogo.model.uimodel.cms.ContentCardsSeeAll
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter

class ContentCardSliderAdapter(list: ArrayList<ContentCard>) : GenericBindingAdapter<ContentCardSliderItem>(
    list as ArrayList<ContentCardSliderItem>, null, null
) {
    /**
     * A ContentCard gets the content-card layout and a ContentCardsSeeAll entry gets its own
     * layout. Any other slider item falls back to the content-card layout.
     */
    override fun getLayoutId(position: Int, obj: ContentCardSliderItem): Int {
        return when (obj) {
            is ContentCard -> R.layout.cms_content_card
            is ContentCardsSeeAll -> R.layout.item_content_cards_see_all
            else -> R.layout.cms_content_card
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
