/*
 * Shows one ContentCard in a RecyclerView row through data binding, as either a fixed-width
 * horizontal card or a top-spaced vertical card, chosen once at construction. Each bind sets the
 * item, a click handler that resolves the card's link and passes it to the page listener, and
 * title and subtitle heights taken from the card.
 */
package dk.telvetro.bilkatogo.model.uimodel

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.databinding.CmsContentCardBinding
import dk.telvetro.bilkatogo.model.uimodel.cms.ContentCard
import dk.telvetro.bilkatogo.ui.InspirationPageEvents
import dk.telvetro.bilkatogo.ui.ShoppingPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.GeneralPageListener
import dk.telvetro.bilkatogo.ui.listener.InspirationPageListener
import dk.telvetro.bilkatogo.ui.listener.ListenerInterface
import dk.telvetro.bilkatogo.ui.listener.ShoppingPageListener
import dk.telvetro.bilkatogo.util.CMSLink
import dk.telvetro.bilkatogo.util.dpToPx

open class ContentCardHolder(private val binding: CmsContentCardBinding, private val isHorizontal: Boolean): RecyclerView.ViewHolder(
    binding.root), GenericBindingAdapter.Binder<ContentCard> {

    /**
     * Read before the init block runs, so it holds the container height from the inflated layout;
     * the init block changes only the width or the top margin.
     */
    private val defaultCardHeight = binding.clContentCard.layoutParams.height

    init {
        if (isHorizontal) {
            val lp = binding.clContentCard.layoutParams
            // 170 dp is converted to pixels for the screen density; only the width is fixed here,
            // and the height stays as inflated.
            lp.width = binding.clContentCard.context.dpToPx(170f)
            binding.clContentCard.layoutParams = lp

        } else {
            (binding.clContentCard.layoutParams as ViewGroup.MarginLayoutParams).topMargin = binding.root.context.dpToPx(8f)
            // Assigning the params back makes the view lay out again with the new top margin;
            // changing the field alone does not request a layout.
            binding.clContentCard.layoutParams = (binding.clContentCard.layoutParams as ViewGroup.MarginLayoutParams)

        }
    }

    override fun bind(data: ContentCard, customPageListener: ListenerInterface?, generalPageListener: GeneralPageListener?) {

        binding.item = data
        binding.btnAction.setOnClickListener() {
        }

        // Handle click events
        binding.root.setOnClickListener() {
            // Fetch link
            val link = when (data.linkType) {
                // Each link type reads a different field; an unmatched type yields an empty
                // string, and a PAGE card with no page yields null.
                CMSLink.EXTERNAL.linkType -> data.link
                CMSLink.PAGE.linkType -> data.page?.path
                CMSLink.INTERNAL.linkType -> data.path
                else -> ""
            }

            // Handle link
            when (customPageListener) {
                is InspirationPageListener -> customPageListener.onInspirationPageEvent(InspirationPageEvents.OnContentCardClick, link)
                is ShoppingPageListener -> customPageListener.onShoppingPageEvent(ShoppingPageEvents.OnCMSContentClick, link)
            }
        }

        // Resize subtitle height to fit largest subtitle
        val subtitleLayoutParams = binding.txtSubtitle.layoutParams
        // A zero or negative subtitleHeight leaves the view's current height as it is.
        if (data.subtitleHeight > 0) { subtitleLayoutParams.height = data.subtitleHeight }
        binding.txtSubtitle.layoutParams = subtitleLayoutParams

        // Resize title height to fit largest title
        val titleLayoutParams = binding.txtTitle.layoutParams
        // Unlike the subtitle, the title height is set on every bind, even when it is zero.
        titleLayoutParams.height = data.titleHeight
        binding.txtTitle.layoutParams = titleLayoutParams

        // Stretch a horizontal card to full height if it has no subtitle
        if (isHorizontal) {
            // Params are reapplied on every horizontal bind, so a recycled holder returns to the
            // layout's own height when it later binds a card with a subtitle.
            val constraintLayoutParams = binding.clContentCard.layoutParams
            constraintLayoutParams.height = if (data.subtitleHeight == 0) ConstraintLayout.LayoutParams.MATCH_PARENT else defaultCardHeight
            binding.clContentCard.layoutParams = constraintLayoutParams
        }
    }
}
