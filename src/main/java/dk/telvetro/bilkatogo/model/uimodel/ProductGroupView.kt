/*
 * A horizontal product slider with a title header, driven by a ProductGroup bound to its layout.
 * The constructor inflates the layout and wires the click and scroll callbacks. initialize must
 * then supply the group and the two listeners, because those callbacks read the lateinit listeners
 * and throw if they are unset. Each scroll updates a progress indicator and, depending on the
 * group's component type, reports partly visible products to the general listener for tracking.
 */
package dk.telvetro.bilkatogo.model.uimodel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.databinding.RcvWithTitleBinding
import dk.telvetro.bilkatogo.model.ComponentType
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.ProductGroup
import dk.telvetro.bilkatogo.ui.ProductGroupEvents
import dk.telvetro.bilkatogo.ui.ShoppingPageEvents
import dk.telvetro.bilkatogo.ui.listener.GeneralPageListener
import dk.telvetro.bilkatogo.ui.listener.ListenerInterface
import dk.telvetro.bilkatogo.ui.listener.ShoppingPageListener
import dk.telvetro.bilkatogo.util.isViewPartiallyVisible
import dk.telvetro.bilkatogo.util.isVisible

class ProductGroupView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    ) : RelativeLayout(context, attrs) {

    lateinit var binding : RcvWithTitleBinding
    private lateinit var customPageListener : ListenerInterface
    private lateinit var generalPageListener: GeneralPageListener

    init {
        binding = RcvWithTitleBinding.inflate(LayoutInflater.from(context), this, true)
        // Listeners are attached before initialize has run, so the callbacks capture properties
        // that are only filled in later.
        setListeners()
    }

    fun initialize(
        productGroup: ProductGroup,
        customPageListener: ListenerInterface,
        generalPageListener: GeneralPageListener
    ){
        binding.item = productGroup
        this.customPageListener = customPageListener
        this.generalPageListener = generalPageListener
        binding.rcvGroup.setHasFixedSize(true)
        binding.rcvGroup.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)

        // set top and bottom margins
        this.rootView.apply {
            // A group margin overwrites the existing one only when it is non-null; a null keeps
            // the current margin. Reassigning layoutParams below asks for a new layout so the
            // change takes effect.
            val params = layoutParams as MarginLayoutParams
            binding.item?.marginTop?.let {
                params.topMargin = it
            }

            binding.item?.marginBottom?.let {
                params.bottomMargin = it
            }

            layoutParams = params
        }

    }

    fun isTitleVisible() : Boolean{
        // True when either the plain title or the header's title is shown.
        return  binding.txtGroupTitle.isVisible() || binding.containerHeader.contentTitle.isVisible()
    }

    fun setListeners(){
        binding.txtGroupTitle.setOnClickListener{
            generalPageListener.onEvent(ProductGroupEvents.OnProductGroup, binding.item)
        }

        // Only a ShoppingPageListener receives this event; other listener types ignore the tap.
        // The bound item must be non-null or the click throws.
        binding.containerHeader.imgLayout.setOnClickListener {
            (customPageListener as? ShoppingPageListener)?.onShoppingPageEvent(ShoppingPageEvents.OnContentOnEnvironmentClick, binding.item!!)
        }

        binding.containerHeader.contentOnEnvironment.setOnClickListener {
            (customPageListener as? ShoppingPageListener)?.onShoppingPageEvent(ShoppingPageEvents.OnContentOnEnvironmentClick, binding.item!!)
        }

        binding.rcvGroup.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.rcvGroup.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val lastVisibleIndex = binding.rcvGroup.computeHorizontalScrollOffset()


                // Horizontal scroll metrics of the RecyclerView
                val offset = binding.rcvGroup.computeHorizontalScrollOffset()
                val extent = binding.rcvGroup.computeHorizontalScrollExtent()
                val range = binding.rcvGroup.computeHorizontalScrollRange()

                // Scroll progress as a percentage of the scrollable range
                val progress = if (offset == 0) 0 else ((offset.toDouble() / (range - extent).toDouble())  * 100).toInt()
                // The offset is scaled against the scrollable distance (range minus extent). For
                // example, offset 150, range 1000 and extent 400 give 150 / 600 * 100 = 25. An
                // offset of 0 yields 0 without dividing.
                binding.separatorComponent.setProgress(progress)

                binding.item?.apply {
                    // The tracking check runs on every scroll callback, so the same product can be
                    // reported many times while it stays in view. Types other than these two do no
                    // tracking.
                    when (type) {
                        ComponentType.ADHESE_SLIDER -> checkAdheseSliderItemVisibility()
                        ComponentType.SLIDER_WITH_ADHESE_PINNED_PRODUCT -> {
                            if(pinnedContent?.isNotEmpty() == true){
                                checkPinnedProductItemsVisibility()
                            }
                        }
                        else -> {}
                    }

                }
            }
        })
    }

    /**
     * Walks the positions from the first visible to the last visible. The walk stops at the first
     * position that is negative or not below the pinned id count, has no attached view, or is not
     * partly visible. With 3 pinned ids and visible positions 1..5, only positions 1 and 2 are
     * examined. For an empty list, findFirstVisibleItemPosition gives -1, which ends the loop at
     * once.
     */
    fun checkPinnedProductItemsVisibility(){

        val layoutManager = binding.rcvGroup.layoutManager as? LinearLayoutManager ?: return

        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        for (position in firstVisibleItemPosition..lastVisibleItemPosition) {

            val listPinnedIds = binding.item?.pinnedContent ?: return
            if (position >= listPinnedIds.size || position < 0) {
                // No more items to process, stop the check
                break
            }

            val itemView = layoutManager.findViewByPosition(position) ?: break
            if (!isViewPartiallyVisible(itemView)) {
                // Item is not partially visible, stop the check
                break
            }

            val item = binding.item?.adapter?.getItems()?.get(position)
            if (item is Product) {
                // Only products whose id is in the pinned list are reported, paired with their
                // item view.
                if (listPinnedIds.contains(item.id)) {
                    // Report the visible pinned product
                    generalPageListener.onEvent(ProductGroupEvents.OnPinnedProductTrackingEvent, itemView to item.id)
                }
            }
        }
    }

    /**
     * Loops over child indices up to the adapter's item count. getChildAt gives null past the
     * attached children, so only attached rows are inspected. Each partly visible child whose
     * adapter position lies inside the group's item list, and whose item is a Product, is reported
     * with its view and id.
     */
    fun checkAdheseSliderItemVisibility(){
        val adapter = binding.rcvGroup.adapter

        if (adapter != null && adapter.itemCount > 0) {
            val childCount = adapter.itemCount

            for (i in 0 until childCount) {

                val child: View? = binding.rcvGroup.getChildAt(i)

                if (child != null) {

                    val childAdapterPosition = binding.rcvGroup.getChildAdapterPosition(child)
                    if (isViewPartiallyVisible(child) && childAdapterPosition != RecyclerView.NO_POSITION) {
                        // Without an item list, -1 makes the range check below fail for every
                        // child.
                        val index = binding.item?.adapter?.getItems()?.size ?: -1

                        if (childAdapterPosition >= 0 && childAdapterPosition < index) {
                            val tile = binding.item?.adapter?.getItems()?.get(childAdapterPosition)

                            if (tile is Product) {

                                generalPageListener.onEvent(ProductGroupEvents.OnSliderItemTrackingEvent, child to tile.id)
                            }
                        }
                    }
                }
            }
        }
    }
}
