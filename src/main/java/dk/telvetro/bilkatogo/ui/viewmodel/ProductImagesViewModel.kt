/*
 * Shows a product's images full size in a pager, with a thumbnail strip below. Both adapters are
 * built over lists made from the same guids, so pager position n matches thumbnail n. Every
 * listener event goes to productImagesEventLiveData. The fragment calls updateThumbnailBackground
 * when the page changes, which moves the mark to the thumbnail at the new position.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.ThumbnailItem
import dk.telvetro.bilkatogo.model.ViewPagerItem
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.ui.ProductImagesPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.ProductImagesPageListener
import dk.telvetro.bilkatogo.util.ImageType

/**
 * A product's images in full size in a pager, with a row of thumbnails below; the thumbnail of the
 * image shown is marked.
 */
class ProductImagesViewModel(imgGuids: ArrayList<String>) : BaseViewModel() {

    /**
     * Expanded images can be zoomed, so the pager holder keeps the zoomable view for them.
     */
    private val images = ArrayList(imgGuids.map { ViewPagerItem(it, imageType = ImageType.Expanded) })

    /**
     * The first image is the one shown when the page opens.
     */
    private val thumbnails = ArrayList(imgGuids.mapIndexed { index, guid -> ThumbnailItem(guid, index == 0) })

    /**
     * Carries every event from either adapter, such as the thumbnail position tapped.
     */
    val productImagesEventLiveData = SingleLiveData<Pair<ProductImagesPageEvents, Any?>>()

    /**
     * Both adapters are assigned in init, after the listener they receive.
     */
    val imagesAdapter: GenericBindingAdapter<ViewPagerItem>
    val thumbnailsAdapter: GenericBindingAdapter<ThumbnailItem>

    /**
     * The listener is set before the adapters are built, because they take it at construction.
     * A thumbnail tap sends its position, which the fragment turns to in the pager.
     */
    init {
        customPageEventListener = object : ProductImagesPageListener {
            override fun onProductImagesEvent(event: ProductImagesPageEvents, arg: Any?) {
                productImagesEventLiveData.value = Pair(event, arg)
            }
        }

        // Each image gets one pager page.
        imagesAdapter = object : GenericBindingAdapter<ViewPagerItem>(images, customPageEventListener) {
            override fun getLayoutId(position: Int, obj: ViewPagerItem): Int = R.layout.pager_imageview

            override fun getViewHolder(
                inflater: LayoutInflater,
                viewType: Int,
                parent: ViewGroup
            ): RecyclerView.ViewHolder = ViewHolderFactory.create(inflater, viewType, parent)
        }

        // Each thumbnail gets one row in the strip.
        thumbnailsAdapter = object : GenericBindingAdapter<ThumbnailItem>(thumbnails, customPageEventListener) {
            override fun getLayoutId(position: Int, obj: ThumbnailItem): Int = R.layout.item_thumbnail

            override fun getViewHolder(
                inflater: LayoutInflater,
                viewType: Int,
                parent: ViewGroup
            ): RecyclerView.ViewHolder = ViewHolderFactory.create(inflater, viewType, parent)
        }
    }

    /**
     * Marks the thumbnail of the image at position and unmarks the previous one; only the two
     * rows that change are redrawn.
     */
    fun updateThumbnailBackground(position: Int) {
        // E.g. moving from 0 to 2 redraws rows 0 and 2 only. A position outside the list unmarks
        // every thumbnail.
        thumbnails.forEachIndexed { index, thumbnail ->
            val selected = index == position
            if (thumbnail.selected != selected) {
                thumbnail.setSelectedOrToggle(selected)
                thumbnailsAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Thumbnails are laid out side by side from left to right.
     */
    fun getThumbnailsLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(
            getApplication<B2GApplication>().applicationContext,
            RecyclerView.HORIZONTAL, false
        )
    }
}
