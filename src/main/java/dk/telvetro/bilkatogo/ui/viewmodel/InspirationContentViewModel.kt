/*
 * Loads one CMS page, whose path must be set through setUrlExtension first, and parses it into
 * PageItems that the adapter renders. It also wires listeners into the content sliders and
 * highlighted content. Once the page shows, the search models of its ProductGroups are passed to
 * getMultipleSliderProductsFromAlgolia. onAlgoliaProductsResponse then matches the results back to
 * the groups by position, builds each slider's own adapter and removes sliders left empty, while
 * onMultipleQueryError removes every slider. Component events reach the fragment unchanged,
 * getCMSLayoutId is shared with InspirationViewModel, and getLayoutManager sets each row's width
 * from the same list.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.api.sg_api.SGAPIProvider
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.AlgoliaSearchModel
import dk.telvetro.bilkatogo.model.AlgoliaSearchResultModel
import dk.telvetro.bilkatogo.model.ContentOnEnvironmentItem
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.ProductGroup
import dk.telvetro.bilkatogo.model.ProductTailItem
import dk.telvetro.bilkatogo.model.ProductTile
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.uimodel.GridLayoutManagerWrapper
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.model.uimodel.cms.Accordion
import dk.telvetro.bilkatogo.model.uimodel.cms.Banner
import dk.telvetro.bilkatogo.model.uimodel.cms.ContentCard
import dk.telvetro.bilkatogo.model.uimodel.cms.ContentCardSlider
import dk.telvetro.bilkatogo.model.uimodel.cms.Heading
import dk.telvetro.bilkatogo.model.uimodel.cms.HighlightedContent
import dk.telvetro.bilkatogo.model.uimodel.cms.ImageContentWidth
import dk.telvetro.bilkatogo.model.uimodel.cms.Paragraph
import dk.telvetro.bilkatogo.model.uimodel.cms.TwoColumns
import dk.telvetro.bilkatogo.model.uimodel.cms.Video
import dk.telvetro.bilkatogo.ui.InspirationPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.InspirationPageListener
import dk.telvetro.bilkatogo.util.getSpanCount
import dk.telvetro.bilkatogo.util.onSGAPIResponse
import dk.telvetro.bilkatogo.util.parseMagnoliaInspirationContentPageResponse

import kotlinx.coroutines.launch

/**
 * One inspiration page from the CMS, found by its path: text, images, videos, banners, content
 * cards and product sliders. The sliders' products are fetched from Algolia once the page is
 * shown.
 */
class InspirationContentViewModel : BaseViewModel() {

    /**
     * Public, and shared by the adapter and the span lookup; it is changed in place so both always
     * see the current items.
     */
    val pageItems = arrayListOf<PageItem>()
    /**
     * Single events for the fragment: OnFail with the page title or null, OnUpdateUI,
     * SetPageTitle, OnSlidersLoaded and every component event.
     */
    val inspirationPageEventLiveData = SingleLiveData<Pair<InspirationPageEvents, Any?>>()

    /**
     * The page's path below the CMS base address.
     */
    private var urlExtension = ""

    lateinit var adapter: GenericBindingAdapter<PageItem>
        private set

    /**
     * Every event of the page's components goes to the fragment as it is. The listener is set
     * before the adapter is built, because the adapter takes it at construction.
     */
    init {
        customPageEventListener = object : InspirationPageListener {
            override fun onInspirationPageEvent(event: InspirationPageEvents, arg: Any?) {
                inspirationPageEventLiveData.value = Pair(event, arg)
            }
        }

        // The general listener given here is the same one each product slider adapter gets later.
        adapter = object : GenericBindingAdapter<PageItem>(pageItems, customPageEventListener, generalPageEventListener) {
            override fun getLayoutId(position: Int, obj: PageItem): Int = getCMSLayoutId(obj)

            override fun getViewHolder(
                inflater: LayoutInflater,
                viewType: Int,
                parent: ViewGroup
            ): RecyclerView.ViewHolder = ViewHolderFactory.create(inflater, viewType, parent)
        }
    }

    /**
     * Must be called before populatePageItems(false), because the load reads the path only when
     * its request is made.
     */
    fun setUrlExtension(urlExtension: String) {
        this.urlExtension = urlExtension
    }

    /**
     * Restored items are only redrawn; otherwise the page is loaded.
     */
    fun populatePageItems(isRestored: Boolean) {
        if (isRestored) {
            adapter.notifyDataSetChanged()
        } else {
            getInspirationContentPage()
        }
    }

    /**
     * A page that cannot be read, or holds no component the app shows, is reported as failed with
     * its title, if any.
     */
    private fun getInspirationContentPage() {
        viewModelScope.launch {
            // Anything other than a map, including a failed request, is treated as unreadable.
            val response = SGAPIProvider.instance.getInspirationPage(urlExtension).onSGAPIResponse()
            if (response !is HashMap<*, *>) {
                inspirationPageEventLiveData.value = Pair(InspirationPageEvents.OnFail, null)
                return@launch
            }
            // The parser returns the page title and the components it turned into items.
            val (title, items) = parseMagnoliaInspirationContentPageResponse(response)
            if (items.isEmpty()) {
                inspirationPageEventLiveData.value = Pair(InspirationPageEvents.OnFail, title)
                return@launch
            }

            // The fragment is told to update its UI and title before the items are swapped in.
            inspirationPageEventLiveData.value = Pair(InspirationPageEvents.OnUpdateUI, null)
            inspirationPageEventLiveData.value = Pair(InspirationPageEvents.SetPageTitle, title)

            // Replaced in place, so the adapter keeps the same list.
            pageItems.clear()
            pageItems.addAll(items)
            // The listeners are attached before the redraw, so bound rows already have them.
            setPageListenerForContentSliders(pageItems)
            setPageListenerForHighLightContent(pageItems)
            adapter.notifyDataSetChanged()

            // Groups without a search model are left out, so the i-th model matches the i-th
            // result only among groups that have one.
            val searchModels = ArrayList(pageItems.filterIsInstance<ProductGroup>().mapNotNull { it.searchModel })
            if (searchModels.isNotEmpty()) {
                getMultipleSliderProductsFromAlgolia(searchModels)
            }
        }
    }

    /**
     * results[i] answers searchModels[i]. Each slider gets its products, capped at the slider
     * limit; a slider without products is taken off the page.
     */
    override fun onAlgoliaProductsResponse(algoliaSearchResultModel: Any, searchModels: ArrayList<AlgoliaSearchModel>) {
        // A single result becomes a one-element list. Any other shape gives no results, so every
        // matched slider is removed below.
        val results = when (algoliaSearchResultModel) {
            is List<*> -> algoliaSearchResultModel.filterIsInstance<AlgoliaSearchResultModel>()
            is AlgoliaSearchResultModel -> listOf(algoliaSearchResultModel)
            else -> emptyList()
        }

        // An explicit iterator lets empty sliders be removed during the walk.
        val iterator = pageItems.iterator()
        while (iterator.hasNext()) {
            val group = iterator.next() as? ProductGroup ?: continue
            // Matched by equality, first hit wins, so two groups with equal search models both
            // take the same result.
            val index = searchModels.indexOfFirst { it == group.searchModel }
            // A group whose model was not in this batch keeps its current state.
            if (index == -1) continue
            val result = results.getOrNull(index)
            // Duplicates are dropped before numbering, and positions start at 1 before the cap;
            // hits [a, b, a, c] with a limit of 2 give a at 1 and b at 2.
            val products = result?.hits?.distinct()?.mapIndexed { position, hit ->
                Product(hit, position + 1, "INSPIRATION > ${group.title ?: ""}", group.sliderId)
            }?.take(B2GApplication.instance.structure.algoliaData.sliderLimit) ?: emptyList()

            if (products.isEmpty()) {
                iterator.remove()
                continue
            }
            val tiles = arrayListOf<ProductTile>().apply {
                addAll(products)
                // The see-all tail goes after the products and does not count toward the cap.
                if (group.hasSeeAllButton) add(ProductTailItem(group))
            }
            // Every slider gets its own adapter over its own tiles.
            group.adapter = ProductSliderAdapter(tiles, generalPageEventListener)
        }

        // One redraw covers every slider change and removal; OnSlidersLoaded follows it.
        adapter.notifyDataSetChanged()
        inspirationPageEventLiveData.value = Pair(InspirationPageEvents.OnSlidersLoaded, null)
    }

    /**
     * Without products the sliders cannot be shown, so they are taken off the page.
     */
    override fun onMultipleQueryError() {
        // Sliders that were already filled are removed too.
        pageItems.removeAll { it is ProductGroup }
        adapter.notifyDataSetChanged()
    }

    /**
     * Content cards shown as a grid (a list page) take one column each; everything else takes the
     * full width.
     */
    fun getLayoutManager(): GridLayoutManager {
        val spanCount = getSpanCount()
        return GridLayoutManagerWrapper(getApplication<B2GApplication>().applicationContext, spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // A position outside the list takes the full width; with a span count of 2,
                    // list-page cards sit two to a row.
                    val item = pageItems.getOrNull(position)
                    return if (item is ContentCard && item.isListPage) 1 else spanCount
                }
            }
        }
    }

    /**
     * Any component type not listed falls back to the paragraph layout.
     */
    companion object {
        /**
         * The layout of each CMS component; InspirationViewModel shows the same components.
         */
        fun getCMSLayoutId(item: PageItem): Int = when (item) {
            is ProductGroup -> R.layout.item_slider
            is ContentOnEnvironmentItem -> R.layout.item_content_on_environment
            is ContentCardSlider -> R.layout.cms_rcv_with_content_card
            is ContentCard -> R.layout.cms_content_card
            is Banner -> R.layout.cms_banner
            is TwoColumns -> R.layout.cms_two_columns
            is HighlightedContent -> R.layout.cms_highlighted_content
            is Heading -> R.layout.cms_heading
            is Paragraph -> R.layout.cms_paragraph
            is ImageContentWidth -> R.layout.cms_image
            is Video -> R.layout.cms_video
            is Accordion -> R.layout.cms_accordion
            else -> R.layout.cms_paragraph
        }
    }
}
