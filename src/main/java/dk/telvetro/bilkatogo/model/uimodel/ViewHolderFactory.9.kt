package dk.telvetro.bilkatogo.model.uimodel

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.HeaderReplacementSettingsBinding
import dk.telvetro.bilkatogo.databinding.HeaderStoreSelectionBinding
import dk.telvetro.bilkatogo.databinding.ItemCrawlerSearchBinding
import dk.telvetro.bilkatogo.databinding.ItemProductPropertyBinding
import dk.telvetro.bilkatogo.databinding.ItemProductSafetyMarkBinding
import dk.telvetro.bilkatogo.databinding.ItemSearchBinding
import dk.telvetro.bilkatogo.databinding.ItemSkeletonCardBinding
import dk.telvetro.bilkatogo.databinding.ItemSliderBinding
import dk.telvetro.bilkatogo.databinding.ItemSliderSeeAllBinding
import dk.telvetro.bilkatogo.databinding.ItemSurveyBinding
import dk.telvetro.bilkatogo.databinding.ItemThumbnailBinding
import dk.telvetro.bilkatogo.databinding.ItemTwoLineTextBinding
import dk.telvetro.bilkatogo.databinding.ItemWarningBoxBinding
import dk.telvetro.bilkatogo.databinding.RcvTimingBannerBinding
import dk.telvetro.bilkatogo.model.CheckoutWarningItem
import dk.telvetro.bilkatogo.model.ProductGroup
import dk.telvetro.bilkatogo.model.ProductProperty
import dk.telvetro.bilkatogo.model.ProductTailItem
import dk.telvetro.bilkatogo.model.ReplacementSettingsHeader
import dk.telvetro.bilkatogo.model.SearchCrawlerItem
import dk.telvetro.bilkatogo.model.SearchItem
import dk.telvetro.bilkatogo.model.SkeletonCardItem
import dk.telvetro.bilkatogo.model.StoreSelectionHeader
import dk.telvetro.bilkatogo.model.SurveyItem
import dk.telvetro.bilkatogo.model.ThumbnailItem
import dk.telvetro.bilkatogo.model.TimingBannerList
import dk.telvetro.bilkatogo.model.TwoLineTextItem
import dk.telvetro.bilkatogo.ui.BaseListPageEvents
import dk.telvetro.bilkatogo.ui.OrderDetailPageEvents
import dk.telvetro.bilkatogo.ui.ProductGroupEvents
import dk.telvetro.bilkatogo.ui.ProductImagesPageEvents
import dk.telvetro.bilkatogo.ui.SearchPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.BaseListPageListener
import dk.telvetro.bilkatogo.ui.listener.GeneralPageListener
import dk.telvetro.bilkatogo.ui.listener.ListenerInterface
import dk.telvetro.bilkatogo.ui.listener.OrderDetailPageListener
import dk.telvetro.bilkatogo.ui.listener.ProductImagesPageListener
import dk.telvetro.bilkatogo.ui.listener.SearchPageListener
import dk.telvetro.bilkatogo.util.dpToPx

// Nested view holders that bind list item layouts to their data and click listeners.
class ViewHolderFactory {

    class SearchCrawlerItemHolder(private val binding: ItemCrawlerSearchBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<SearchCrawlerItem> {
        override fun bind(
            data: SearchCrawlerItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            binding.root.setOnClickListener {
                // Clicks are silently ignored when the listener is not a SearchPageListener,
                // unlike SearchItemHolder, which casts.
                if (customPageListener is SearchPageListener)
                    customPageListener.onSearchEvent(SearchPageEvents.OnCrawlerSuggestionsClick, data.path)
            }
        }
    }

    class SearchItemHolder(private val binding: ItemSearchBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<SearchItem> {
        override fun bind(
            data: SearchItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            binding.root.setOnClickListener {
                // Only suggestions of type 1 report a query-suggestion click to analytics; every
                // type still fires OnSearchSuggestion.
                if (data.type == 1) {
                    AnalyticsHelper.logQuerySuggestionClickEvent(data.objectId, data.queryId, data.position)
                }
                (customPageListener as SearchPageListener).onSearchEvent(
                    SearchPageEvents.OnSearchSuggestion,
                    data.title
                )
            }
        }
    }

    /**
     * Skeleton placeholder card shown while content loads; isHorizontal is fixed per holder when
     * it is created.
     */
    class SkeletonCardItemHolder(
        private val binding: ItemSkeletonCardBinding,
        private val isHorizontal: Boolean
    ) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<SkeletonCardItem> {
        override fun bind(
            data: SkeletonCardItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data

            // modify the item
            if (isHorizontal) {
                // Horizontal skeletons get a fixed 160x270 dp card. Vertical ones keep the
                // layout's own size, but a recycled holder keeps whatever params it was last
                // given.
                val params = binding.skeletonCardView.layoutParams as ViewGroup.LayoutParams
                params.width = dpToPx(binding.skeletonCardView.context, 160F)
                params.height = dpToPx(binding.skeletonCardView.context, 270F)
                binding.skeletonCardView.layoutParams = params
            }
            // The shimmer is started on every bind, so a reused holder keeps animating.
            binding.facebookShimmerLayout.startShimmer()
        }
    }

    /**
     * Wraps a product group slider whose contents are set up by initialize.
     */
    class SliderHolder(private val binding: ItemSliderBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<ProductGroup> {
        override fun bind(
            data: ProductGroup,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            // Both listeners are required by initialize. If either is null the slider is left
            // uninitialised, showing whatever a recycled holder last held.
            if (customPageListener != null && generalPageListener != null)
                binding.productGroup.initialize(data, customPageListener, generalPageListener)
        }
    }

    /**
     * The bound data is a bare string, passed straight to the layout.
     */
    class ProductSafetyMarkHolder(
        private val binding: ItemProductSafetyMarkBinding
    ) : RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<String> {
        override fun bind(
            data: String,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
        }
    }

    class ProductTailHolder(private val binding: ItemSliderSeeAllBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<ProductTailItem> {
        override fun bind(
            data: ProductTailItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.root.setOnClickListener {
                // Throws if no GeneralPageListener was passed when the tile is tapped.
                generalPageListener!!.onEvent(ProductGroupEvents.OnProductGroup, data.group)
            }
        }
    }

    class ProductPropertyHolder(private val binding: ItemProductPropertyBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<ProductProperty> {
        override fun bind(
            data: ProductProperty,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            // Binding runs immediately so the view shows the current selection before the first
            // click; otherwise a recycled holder could briefly show the previous item's state.
            binding.executePendingBindings()

            binding.root.setOnClickListener {
                if (data.clickable) {
                    // Toggle the bound item, not a copy, so invalidateAll below redraws the new
                    // selection state. The tap is ignored entirely when data.clickable is false.
                    binding.item!!.setPropertySelectedOrToggle()
                    // Type 0 is the "see all filters" entry rather than a real filter, so it logs
                    // no apply/remove event and sends OnSeeAllFiltersClick instead of
                    // OnFilterClick.
                    if (binding.item!!.type != 0)
                        if (binding.item!!.isPropertySelected)
                            AnalyticsHelper.logApplyFilter(filterName = data.propertyName)
                        else
                            AnalyticsHelper.logRemoveFilter(filterName = data.propertyName)

                    // Re-evaluates every binding expression, because the selection flag changed
                    // inside the item without the item reference changing.
                    binding.invalidateAll()

                    if (customPageListener is BaseListPageListener) {
                        if (data.type == 0)
                            customPageListener.onBaseListEvent(BaseListPageEvents.OnSeeAllFiltersClick, null)
                        else
                            customPageListener.onBaseListEvent(BaseListPageEvents.OnFilterClick, data)
                    }
                }
            }
        }
    }

    class SurveyItemHolder(
        private val binding: ItemSurveyBinding
    ) : RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<SurveyItem> {
        override fun bind(
            data: SurveyItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            // The survey button only gets a click handler on the order detail page. Elsewhere it
            // keeps any listener set by a previous bind.
            if (customPageListener is OrderDetailPageListener) {
                binding.btnLink.setOnClickListener {
                    customPageListener.onOrderDetailEvent(
                        OrderDetailPageEvents.OpenSurvey,
                        data.link
                    )
                }
            }
        }
    }

    class WarningBoxHolder(
        private val binding: ItemWarningBoxBinding
    ) : RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<CheckoutWarningItem> {
        override fun bind(
            data: CheckoutWarningItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {

            // Margins come from the item in dp and are converted to pixels here; for example, 16
            // dp at density 2.0 becomes 32 px. They are set on the existing params object rather
            // than reassigned.
            val params = binding.txtWarningMessage.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                dpToPx(binding.root.context, data.marginStart),
                dpToPx(binding.root.context, data.marginTop),
                dpToPx(binding.root.context, data.marginEnd),
                dpToPx(binding.root.context, data.marginBottom)
            )

            // textColor and backgroundColor are color resource ids, resolved against the view's
            // context so theme variants apply.
            binding.txtWarningMessage.setTextColor(
                ContextCompat.getColor(
                    binding.txtWarningMessage.context,
                    data.textColor
                )
            )
            // Tinting the shared background drawable can affect other views using the same
            // drawable unless it was mutated.
            binding.txtWarningMessage.background.setTint(
                ContextCompat.getColor(
                    binding.txtWarningMessage.context,
                    data.backgroundColor
                )
            )

            // The item is bound after the margins and colors are set, so anything the layout binds
            // from the item is applied last.
            binding.item = data
        }
    }

    class TwoLineTextItemHolder(
        private val binding: ItemTwoLineTextBinding
    ) : RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<TwoLineTextItem> {
        override fun bind(
            data: TwoLineTextItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
        }
    }

    class ThumbnailItemHolder(
        private val binding: ItemThumbnailBinding
    ) : RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<ThumbnailItem> {
        override fun bind(
            data: ThumbnailItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            // The holder's adapter position is sent, not the item, so the page resolves the
            // thumbnail from its own list. The cast throws for other listener types.
            binding.thumbnailItemView.setOnClickListener {
                (customPageListener as ProductImagesPageListener).onProductImagesEvent(
                    ProductImagesPageEvents.OnThumbnailItemClick, adapterPosition
                )
            }
        }
    }

    class TimingBannerRecyclerViewHolder(private val binding: RcvTimingBannerBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<TimingBannerList> {
        override fun bind(
            data: TimingBannerList,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            // A new horizontal LinearLayoutManager is created on every bind, replacing the
            // previous one. It uses the application context rather than the view's context.
            binding.rcvAvailableTime.layoutManager =  LinearLayoutManager(B2GApplication.instance.applicationContext, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    class ReplacementSettingsHeaderHolder(private val binding: HeaderReplacementSettingsBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<ReplacementSettingsHeader> {
        override fun bind(
            data: ReplacementSettingsHeader,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
        }
    }

    class StoreSelectionHeaderHolter(private val binding: HeaderStoreSelectionBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<StoreSelectionHeader> {
        override fun bind(
            data: StoreSelectionHeader,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
        }
    }
}
