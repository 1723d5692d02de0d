/*
 * Shows a product's images as swipeable pages in a ViewPager2, with a row of dot indicators below
 * them. `initViewPager` must run first. It stores the product and options, rebuilds the shared
 * `pagerItems` list from the product's image guids, attaches a fresh adapter and rebuilds the dots
 * through `setIndicator`. `setIndicator` also creates the page-change callback that recolours the
 * dots. The attach and detach overrides register and unregister that callback, but only once it
 * has been created.
 */
package dk.telvetro.bilkatogo.model.uimodel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.databinding.ViewpagerItemViewBinding
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.ViewPagerItem
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.ListenerInterface
import dk.telvetro.bilkatogo.util.dpToPx

/**
 * A `RelativeLayout` whose children come from the inflated `ViewpagerItemViewBinding`. The two
 * enum values choose whether the pager gets a fixed detail height and an immediately registered
 * indicator callback.
 */
class ViewPagerItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    enum class ViewPagerItemTypes {
        List,
        Detail
    }

    /**
     * Inflating with `this` as parent adds the layout's views directly under this `RelativeLayout`
     * at construction time.
     */
    private var binding: ViewpagerItemViewBinding = ViewpagerItemViewBinding.inflate(LayoutInflater.from(context), this)
    private var pagerAdapter: GenericBindingAdapter<ViewPagerItem>? = null
    /**
     * Assigned in `setIndicator`, so the attach and detach overrides test `isInitialized` before
     * touching it.
     */
    private lateinit var pagerCallback: ViewPager2.OnPageChangeCallback
    private var viewPagerItemType: ViewPagerItemTypes? = null
    private var product: Product? = null
    /**
     * The adapter holds this exact list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private val pagerItems: ArrayList<ViewPagerItem> = arrayListOf()
    private var listener: ListenerInterface? = null
    private var isInHorizontalScrollView: Boolean = false

    /**
     * Builds a new adapter on every call, capturing the listener current at that moment; every
     * page uses the `pager_imageview` layout whatever its position.
     */
    private fun initAdapter() {
        pagerAdapter = object : GenericBindingAdapter<ViewPagerItem>(pagerItems, listener) {
            override fun getViewHolder(inflater: LayoutInflater, viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder =
                ViewHolderFactory.create(inflater, viewType, parent)

            override fun getLayoutId(position: Int, obj: ViewPagerItem) =
                R.layout.pager_imageview
        }
        binding.pagerImages.adapter = pagerAdapter
        // Forces a full redraw because `pagerItems` was rebuilt wholesale just before this call.
        pagerAdapter!!.notifyDataSetChanged()
    }

    /**
     * Call this before the view is shown; calling it again rebuilds items, adapter and dots for
     * the new product.
     */
    fun initViewPager(product: Product, type: ViewPagerItemTypes, listener: ListenerInterface? = null, isInHorizontalScrollView: Boolean = false) {
        this.product = product
        this.viewPagerItemType = type
        this.listener = listener
        this.isInHorizontalScrollView = isInHorizontalScrollView

        (binding.pagerImages.getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        // Clearing first keeps repeated calls from adding to the previous product's pages.
        pagerItems.clear()
        if (this.product!!.imgGuids.isNotEmpty()) {
            // Inside a horizontal scroll view only the first guid is used; for example guids [a,
            // b, a] give one page, a. Otherwise duplicates are dropped, giving pages a and b.
            if (isInHorizontalScrollView) {
                    pagerItems.add(ViewPagerItem(this.product!!.imgGuids[0], product, product.oos, product.isInAssortment))
            } else {
                this.product!!.imgGuids
                    .distinct()
                    .forEach {
                        pagerItems.add(ViewPagerItem(it, product, product.oos, product.isInAssortment))
                    }
            }
        } else {
            // With no images, one page with a null guid is still added, so the pager is never
            // empty.
            pagerItems.add(ViewPagerItem(null, product, product.oos, product.isInAssortment))
        }

        initAdapter()
        // One dot is built per page, so the dot count always equals `pagerItems.size`.
        setIndicator(pagerItems.size)
        if (isInHorizontalScrollView) {
            binding.llIndicators.visibility = View.GONE
        } else {
            // A single page gets no dots, since there is nothing to swipe to.
            if (pagerItems.size < 2) {
                binding.llIndicators.visibility = View.GONE
            } else {
                binding.llIndicators.visibility = View.VISIBLE
            }
        }

        // Detail mode replaces the pager's layout params with match-parent width and a height of
        // 184 dp, converted to pixels by `dpToPx`.
        if (viewPagerItemType == ViewPagerItemTypes.Detail) {
            binding.pagerImages.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, context.dpToPx(184f))
        }
    }

    /**
     * Removes the old dots and builds one `ImageView` per page. A null size throws at `!!`.
     */
    private fun setIndicator(imgGuidsSize: Int?) {
        binding.llIndicators.removeAllViews()
        val views = Array(imgGuidsSize!!) {
            ImageView(context)
        }
        // On each page change, the dot at the selected position gets the selected drawable and
        // every other dot gets the unselected one.
        pagerCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                views.indices.forEach { idx ->
                    views[idx].setImageDrawable(
                        ResourcesCompat.getDrawable(
                            context.resources,
                            if (idx == position)
                                R.drawable.indicator_selected
                            else
                                R.drawable.indicator_unselected,
                            null
                        )
                    )
                }
            }
        }
        // Only Detail mode registers the callback here. For other types, dots follow swipes only
        // once `onAttachedToWindow` registers it.
        if (viewPagerItemType == ViewPagerItemTypes.Detail) {
            binding.pagerImages.registerOnPageChangeCallback(pagerCallback)
        }
        (0 until imgGuidsSize).forEach {
            views[it].setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.indicator_unselected)
            )

            val params = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            // Puts 4 dp on each side of every dot, so neighbouring dots sit 8 dp apart.
            params.setMargins(context.resources.getDimensionPixelSize(R.dimen.margin_4dp),
                0,
                context.resources.getDimensionPixelSize(R.dimen.margin_4dp),
                0)
            binding.llIndicators.addView(views[it], params)
        }
        // The pager starts on page 0, so the first dot is marked selected up front. The guard
        // skips this when there are no dots.
        if (imgGuidsSize > 0) {
            views[0].setImageDrawable(
                ResourcesCompat.getDrawable(context.resources, R.drawable.indicator_selected, null)
            )
        }
    }

    /**
     * Registers the callback when the view is attached after `initViewPager` has run.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (this::pagerCallback.isInitialized) {
            binding.pagerImages.registerOnPageChangeCallback(pagerCallback)
        }
    }
    
    /**
     * Unregistering on detach stops the pager from calling back into dots of a view that is off
     * screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (this::pagerCallback.isInitialized) {
            binding.pagerImages.unregisterOnPageChangeCallback(pagerCallback)
        }
    }
}
