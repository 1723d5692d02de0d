package dk.telvetro.bilkatogo.model.uimodel

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.databinding.CmsBannerBinding
import dk.telvetro.bilkatogo.databinding.CmsContentCardBinding
import dk.telvetro.bilkatogo.databinding.CmsHighlightedContentBinding
import dk.telvetro.bilkatogo.databinding.CmsHighlightedContentItemBinding
import dk.telvetro.bilkatogo.databinding.ItemBasketSummaryBinding
import dk.telvetro.bilkatogo.databinding.ItemContentCardsSeeAllBinding
import dk.telvetro.bilkatogo.databinding.ItemDawaAddressWashBinding
import dk.telvetro.bilkatogo.databinding.ItemImageBinding
import dk.telvetro.bilkatogo.databinding.SectionPickUpTimeItemBinding
import dk.telvetro.bilkatogo.databinding.SectionSinglePickUpTimeBinding
import dk.telvetro.bilkatogo.model.BasketSummaryItem
import dk.telvetro.bilkatogo.model.CustomerAddressModel
import dk.telvetro.bilkatogo.model.ImageItem
import dk.telvetro.bilkatogo.model.PickUpInterval
import dk.telvetro.bilkatogo.model.uimodel.cms.Banner
import dk.telvetro.bilkatogo.model.uimodel.cms.ContentCardsSeeAll
import dk.telvetro.bilkatogo.model.uimodel.cms.HighlightedContent
import dk.telvetro.bilkatogo.model.uimodel.cms.HighlightedContentItem
import dk.telvetro.bilkatogo.ui.CategoryPageEvents
import dk.telvetro.bilkatogo.ui.HDAddressInfoPageEvents
import dk.telvetro.bilkatogo.ui.InspirationPageEvents
import dk.telvetro.bilkatogo.ui.PickUpTimePageEvents
import dk.telvetro.bilkatogo.ui.ShoppingPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.CategoryPageListener
import dk.telvetro.bilkatogo.ui.listener.GeneralPageListener
import dk.telvetro.bilkatogo.ui.listener.HDAddressInfoPageListener
import dk.telvetro.bilkatogo.ui.listener.InspirationPageListener
import dk.telvetro.bilkatogo.ui.listener.ListenerInterface
import dk.telvetro.bilkatogo.ui.listener.PickUpTimePageListener
import dk.telvetro.bilkatogo.ui.listener.ShoppingPageListener
import dk.telvetro.bilkatogo.ui.viewmodel.PickUpTimeSelectionViewModel.PickUpDateStatus
import dk.telvetro.bilkatogo.util.CMSLink
import dk.telvetro.bilkatogo.util.dpToPx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ViewHolderFactory {

    class HighlightedContentHolder(val binding: CmsHighlightedContentBinding) : RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<HighlightedContent> {
        override fun bind(data: HighlightedContent, customPageListener: ListenerInterface?,
                          generalPageListener: GeneralPageListener?) {

            // Binding runs in a fresh Main-dispatcher scope that nothing cancels, so the launched
            // work can outlive the holder or finish after it has been rebound to other data.
            CoroutineScope(Dispatchers.Main).launch {
                bindContent(data, this@HighlightedContentHolder)
            }
        }

    }

    class HighlightedContentItemHolder(private val binding: CmsHighlightedContentItemBinding) :
        RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<HighlightedContentItem> {
        override fun bind(
            data: HighlightedContentItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            val imageView = ImageView(binding.root.context)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The width and height from data overwrite the WRAP_CONTENT values, so they are used
            // as raw pixel sizes. A negative value is read by the layout system as a LayoutParams
            // constant, for example -2 for WRAP_CONTENT.
            layoutParams.width = data.width
            layoutParams.height = data.height
            imageView.layoutParams = layoutParams
            // A new ImageView is appended on every bind, so a recycled holder accumulates one
            // extra image per rebind unless imgContainer is emptied elsewhere first.
            binding.imgContainer.addView(imageView)

            Glide.with(binding.root.context)
                .load(data.imgUrl)
                .error(R.drawable.default_product_image)
                .into(imageView)
            val ref: String = when (data.linkType) {
                CMSLink.EXTERNAL.linkType -> {
                    "${data.link}"
                }
                CMSLink.PAGE.linkType,CMSLink.INTERNAL.linkType -> {
                    "${data.page?.path}"
                }
                else -> {
                    // An unknown link type exits bind before the click listener is set. The image
                    // is already loaded, but txtLink keeps whatever listener a previous bind
                    // attached to this recycled holder.
                    return
                }
            }

            binding.txtLink.setOnClickListener {
                // Only the inspiration and shopping pages react. Any other listener, or null,
                // makes the tap do nothing.
                when (customPageListener) {
                    is InspirationPageListener -> {
                        customPageListener.onInspirationPageEvent(
                            InspirationPageEvents.OnCMSContentClick,
                            ref
                        )
                    }
                   is ShoppingPageListener ->{
                       customPageListener.onShoppingPageEvent(
                           ShoppingPageEvents.OnCMSContentClick,
                           ref
                       )
                   }
                }
            }
        }
    }

    class ImageItemHolder(private val binding: ItemImageBinding) :
        RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<ImageItem> {
        override fun bind(
            data: ImageItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
        }
    }

    class IntervalHolder(private val binding: SectionPickUpTimeItemBinding) :
        RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<PickUpInterval> {
        override fun bind(
            data: PickUpInterval,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            binding.apply {
                // This is the same view as txtDateTime inside apply, bound to a short local name.
                val txtDateAndTimeOfInterval = binding.txtDateTime
                val context = root.context
                // The background and the text colour are chosen in separate whens. A status
                // outside the four named cases gets a gray background and the border colour.
                // Disabled gets the border stroke background but also the border text colour.
                when (data.status) {
                    PickUpDateStatus.Disabled -> {
                        txtDateAndTimeOfInterval.background =
                            ContextCompat.getDrawable(context, R.drawable.background_stroke_border)
                    }
                    PickUpDateStatus.Selectable -> {
                        txtDateAndTimeOfInterval.background =
                            ContextCompat.getDrawable(context, R.drawable.background_stroke_blue)
                    }
                    PickUpDateStatus.Selected -> {
                        txtDateAndTimeOfInterval.background =
                            ContextCompat.getDrawable(context, R.drawable.background_solid_dimmed)
                    }
                    PickUpDateStatus.AvailableAndSelectable -> {
                        txtDateAndTimeOfInterval.background =
                            ContextCompat.getDrawable(context, R.drawable.background_stroke_dimmed)
                    }
                    else ->                         txtDateAndTimeOfInterval.background =
                        ContextCompat.getDrawable(context, R.drawable.background_gray_solid)


                }

                // Disabled shares the else branch with the unlisted statuses, so it gets
                // colorBorder text.
                when (data.status) {
                    PickUpDateStatus.Selectable -> {
                        txtDateAndTimeOfInterval.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryBlue))
                    }
                    PickUpDateStatus.Selected -> {
                        txtDateAndTimeOfInterval.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                    }
                    PickUpDateStatus.AvailableAndSelectable -> {
                        txtDateAndTimeOfInterval.setTextColor(ContextCompat.getColor(context, R.color.colorDimmed))
                    }
                    else -> {
                        txtDateAndTimeOfInterval.setTextColor(ContextCompat.getColor(context, R.color.colorBorder))
                    }

                }

                root.setOnClickListener {
                    if (data.status == PickUpDateStatus.Disabled || data.status == PickUpDateStatus.UnSelectable || data.status == PickUpDateStatus.SoldOut)
                        // Disabled, UnSelectable and SoldOut intervals swallow the tap. Any other
                        // status, including Selected, reaches the listener again.
                        return@setOnClickListener
                    (customPageListener as PickUpTimePageListener).onPickUpTimeEvent(
                        PickUpTimePageEvents.OnIntervalSelect, arrayListOf(adapterPosition, data.info)
                    )
                }
            }
        }
    }

    class IntervalSingleHolder(private val binding: SectionSinglePickUpTimeBinding) :
        RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<PickUpInterval> {
        override fun bind(
            data: PickUpInterval,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            binding.apply {
                val txtDateAndTimeOfInterval = binding.txtDateTime
                val context = root.context
                // Same status-to-background mapping as IntervalHolder. Keep the two in step when
                // adding statuses.
                when (data.status) {
                    PickUpDateStatus.Disabled -> {
                        txtDateAndTimeOfInterval.background =
                            ContextCompat.getDrawable(context, R.drawable.background_stroke_border)
                    }
                    PickUpDateStatus.Selectable -> {
                        txtDateAndTimeOfInterval.background =
                            ContextCompat.getDrawable(context, R.drawable.background_stroke_blue)
                    }
                    PickUpDateStatus.Selected -> {
                        txtDateAndTimeOfInterval.background =
                            ContextCompat.getDrawable(context, R.drawable.background_solid_dimmed)
                    }
                    PickUpDateStatus.AvailableAndSelectable -> {
                        txtDateAndTimeOfInterval.background =
                            ContextCompat.getDrawable(context, R.drawable.background_stroke_dimmed)
                    }
                    else ->                         txtDateAndTimeOfInterval.background =
                        ContextCompat.getDrawable(context, R.drawable.background_gray_solid)


                }

                when (data.status) {
                    PickUpDateStatus.Selectable -> {
                        txtDateAndTimeOfInterval.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryBlue))
                    }
                    PickUpDateStatus.Selected -> {
                        txtDateAndTimeOfInterval.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                    }
                    PickUpDateStatus.AvailableAndSelectable -> {
                        txtDateAndTimeOfInterval.setTextColor(ContextCompat.getColor(context, R.color.colorDimmed))
                    }
                    else -> {
                        txtDateAndTimeOfInterval.setTextColor(ContextCompat.getColor(context, R.color.colorBorder))
                    }

                }

                root.setOnClickListener {
                    // Unlike IntervalHolder, SoldOut is not excluded here, so a sold-out interval
                    // in this layout still fires OnIntervalSelect.
                    if (data.status == PickUpDateStatus.Disabled || data.status == PickUpDateStatus.UnSelectable)
                        return@setOnClickListener
                    (customPageListener as PickUpTimePageListener).onPickUpTimeEvent(
                        PickUpTimePageEvents.OnIntervalSelect, arrayListOf(adapterPosition, data.info)
                    )
                }
            }
        }
    }

    class ItemBannerHolder(private val binding: CmsBannerBinding) :
        RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<Banner> {
        override fun bind(
            data: Banner,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data

            // link starts empty and stays empty when the link type is neither external, page nor
            // internal, so the listeners then receive an empty string instead of null.
            var link: String? = ""
             when (data.linkType) {
                 CMSLink.EXTERNAL.linkType -> {
                    link = data.link
                }
                 CMSLink.PAGE.linkType,CMSLink.INTERNAL.linkType -> {
                    // This can become null when the banner has no page, so the listeners must
                    // accept a null link.
                    link = data.page?.path
                }
            }
            binding.root.setOnClickListener {
                // Each page gets its own event type. The inspiration page treats a banner tap as a
                // content card click, and any other listener ignores the tap.
                when (customPageListener) {
                    is InspirationPageListener -> {
                        customPageListener.onInspirationPageEvent(
                            InspirationPageEvents.OnContentCardClick,
                            link
                        )
                    }
                    is ShoppingPageListener -> {
                        customPageListener.onShoppingPageEvent(
                            ShoppingPageEvents.OnCMSContentClick,
                            link
                        )
                    }
                    is CategoryPageListener -> {
                        customPageListener.onCategoryEvent(
                            CategoryPageEvents.OnBannerClick,
                            link
                            )
                    }
                }
            }
        }
    }

    class ItemBasketSummaryHolder(private val binding: ItemBasketSummaryBinding) : RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<BasketSummaryItem> {
        override fun bind(data: BasketSummaryItem, customPageListener: ListenerInterface?,
                          generalPageListener: GeneralPageListener?) {
            binding.item = data
            (binding.container.layoutParams as ViewGroup.MarginLayoutParams).run {
                val context = binding.root.context
                // The margins are given in dp and converted to pixels for this device.
                val mStart = context.dpToPx(data.marginStart)
                val mEnd = context.dpToPx(data.marginEnd)

                // Only the horizontal margins come from data. The top and bottom margins are
                // always reset to 0.
                setMargins(mStart, 0, mEnd, 0)
            }
        }
    }

    /**
     * All binding and click behaviour is inherited from ContentCardHolder. isHorizontal is only
     * passed through.
     */
    class ItemContentCardHolder(private val binding: CmsContentCardBinding, isHorizontal: Boolean) : ContentCardHolder(binding, isHorizontal)

    class ItemContentCardsSeeAllHolder(private val binding: ItemContentCardsSeeAllBinding) :
        RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<ContentCardsSeeAll> {
        override fun bind(data: ContentCardsSeeAll, customPageListener: ListenerInterface?,
                          generalPageListener: GeneralPageListener?) {
            binding.item = data
            binding.root.setOnClickListener {
                // Only the inspiration page handles "see all". The path is passed unchanged, even
                // if it is null.
                when (customPageListener) {
                    is InspirationPageListener -> {
                        customPageListener.onInspirationPageEvent(
                            InspirationPageEvents.OnSeeAllContentCards, data.path
                        )
                    }
                }
            }
        }
    }

    class ItemCustomerAddressHolder(private val binding: ItemDawaAddressWashBinding) : RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<CustomerAddressModel> {
        override fun bind(data: CustomerAddressModel, customPageListener: ListenerInterface?,
                          generalPageListener: GeneralPageListener?) {
            binding.item = data
            // The title colour is reset on every bind, so a recycled view never keeps a colour set
            // elsewhere. Context.getColor needs API 23 or later, unlike the ContextCompat calls
            // used above.
            binding.txtTitle.setTextColor(binding.root.context.getColor(R.color.colorPrimaryBlack))
            binding.root.setOnClickListener {
                when (customPageListener) {
                    is HDAddressInfoPageListener -> {
                        // The event carries no address data. The listener is expected to know
                        // which address is current.
                        customPageListener.onAddressInfoEvent(HDAddressInfoPageEvents.OnCurrentAddressClick)
                    }
                }
            }
        }

    }


}
