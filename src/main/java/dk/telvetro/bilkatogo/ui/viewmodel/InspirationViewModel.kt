/*
 * Loads the fixed inspiration front page, CMSPages.INSPIRATION, from the CMS. It parses the page
 * into PageItems and renders them with the layout mapping of InspirationContentViewModel. Unlike
 * the content page, it needs no path, fetches no products and attaches listeners only to content
 * sliders. Component events reach the fragment unchanged. populatePageItems either redraws
 * restored items or starts the load, and getLayoutManager sets column widths from the same list.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dk.telvetro.bilkatogo.api.sg_api.SGAPIProvider
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.uimodel.GridLayoutManagerWrapper
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.model.uimodel.cms.ContentCard
import dk.telvetro.bilkatogo.ui.InspirationPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.InspirationPageListener
import dk.telvetro.bilkatogo.util.CMSPages
import dk.telvetro.bilkatogo.util.getSpanCount
import dk.telvetro.bilkatogo.util.onSGAPIResponse
import dk.telvetro.bilkatogo.util.parseMagnoliaInspirationPageResponse

import kotlinx.coroutines.launch

/**
 * The inspiration front page from the CMS: its content cards, as sliders or as a grid, each
 * leading to an inspiration page.
 */
class InspirationViewModel : BaseViewModel() {

    /**
     * Backs both the adapter and the span lookup; it is cleared and refilled, never reassigned.
     */
    private val inspirationPageItems = arrayListOf<PageItem>()
    /**
     * Single events for the fragment: OnFail, OnUpdateUI, SetPageTitle with the title, and every
     * component event.
     */
    val inspirationPageEventLiveData = SingleLiveData<Pair<InspirationPageEvents, Any?>>()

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

        // The general listener is passed on to the items that use it, next to the page's own
        // listener.
        adapter = object : GenericBindingAdapter<PageItem>(inspirationPageItems, customPageEventListener, generalPageEventListener) {
            override fun getLayoutId(position: Int, obj: PageItem): Int =
                InspirationContentViewModel.getCMSLayoutId(obj)

            override fun getViewHolder(
                inflater: LayoutInflater,
                viewType: Int,
                parent: ViewGroup
            ): RecyclerView.ViewHolder = ViewHolderFactory.create(inflater, viewType, parent)
        }
    }

    /**
     * Returns the live list shared with the adapter, not a copy.
     */
    fun getPageItems() = inspirationPageItems

    /**
     * Restored items are only redrawn; otherwise the page is loaded.
     */
    fun populatePageItems(isRestored: Boolean) {
        if (isRestored) {
            adapter.notifyDataSetChanged()
        } else {
            getInspirationPage()
        }
    }

    /**
     * A page that cannot be read, or holds no content cards, is reported as failed.
     */
    private fun getInspirationPage() {
        viewModelScope.launch {
            // The path is always the front page, so no setup call is needed before loading.
            val response = SGAPIProvider.instance.getInspirationPage(CMSPages.INSPIRATION.page).onSGAPIResponse()
            // A failed request or an unreadable body gives OnFail with no title.
            if (response !is HashMap<*, *>) {
                inspirationPageEventLiveData.value = Pair(InspirationPageEvents.OnFail, null)
                return@launch
            }
            val (title, items) = parseMagnoliaInspirationPageResponse(response)
            if (items.isEmpty()) {
                // Unlike the content page, the title is not sent with the failure.
                inspirationPageEventLiveData.value = Pair(InspirationPageEvents.OnFail, null)
                return@launch
            }

            // The UI update and title go out before the list changes.
            inspirationPageEventLiveData.value = Pair(InspirationPageEvents.OnUpdateUI, null)
            inspirationPageEventLiveData.value = Pair(InspirationPageEvents.SetPageTitle, title)

            inspirationPageItems.clear()
            inspirationPageItems.addAll(items)
            // The listeners are attached before the redraw, so bound sliders already have them.
            setPageListenerForContentSliders(inspirationPageItems)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Content cards shown as a grid take one column each; sliders take the full width.
     */
    fun getLayoutManager(): GridLayoutManager {
        val spanCount = getSpanCount()
        return GridLayoutManagerWrapper(getApplication<B2GApplication>().applicationContext, spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // A position outside the list takes the full width; with a span count of 3,
                    // list-page cards sit three to a row.
                    val item = inspirationPageItems.getOrNull(position)
                    return if (item is ContentCard && item.isListPage) 1 else spanCount
                }
            }
        }
    }
}
