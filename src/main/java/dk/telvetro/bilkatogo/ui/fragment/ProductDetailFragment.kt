/*
 * Shows one product's detail page. newInstance packs either a whole Product or just its id into
 * the arguments, and getArgs hands them to a ProductDetailViewModel. The view model fills
 * pageItems, and two LiveData observers turn its events into navigation, bottom sheets, favourite
 * changes and an empty screen. The favourite state lives in viewModel.product.favoriteIcon and is
 * mirrored on the activity's right button; event-bus callbacks keep the two in step after a change
 * succeeds or fails. setState saves the parcelable page items and the list scroll position into
 * bundleState, and getState restores them once when the view is created again.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.FragmentProductDetailBinding
import dk.telvetro.bilkatogo.model.CartEvents
import dk.telvetro.bilkatogo.model.CategoryLevelItem
import dk.telvetro.bilkatogo.model.ParcelablePageItem
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.ProductGroup
import dk.telvetro.bilkatogo.model.SkeletonCardItem
import dk.telvetro.bilkatogo.ui.ProductDetailPageEvents
import dk.telvetro.bilkatogo.ui.ProductFavChangeEvent
import dk.telvetro.bilkatogo.ui.ProductFavChangeEventFail
import dk.telvetro.bilkatogo.ui.ProductGroupEvents
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.fragment.ChangeProductAmountBSF.ProductAmountListener
import dk.telvetro.bilkatogo.ui.viewmodel.ProductDetailViewModel
import dk.telvetro.bilkatogo.util.EmptyScreenView
import dk.telvetro.bilkatogo.util.SkeletonCardItemTypes
import dk.telvetro.bilkatogo.util.checkVisibleSliders
import dk.telvetro.bilkatogo.util.getMLAIRecommendationType
import java.io.Serializable
import org.greenrobot.eventbus.Subscribe

class ProductDetailFragment : BaseFragment() {

    companion object {
        const val PRODUCT = "product"

        /**
         * Id-only entry point: getArgs finds no Product and reads product_id and sourceType
         * instead. A null sourceType is stored as null under its key.
         */
        fun newInstance(productId: String, sourceType: String? = null): ProductDetailFragment {
            return ProductDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("product_id", productId)
                    putString("sourceType", sourceType)
                }
            }
        }

        /**
         * Passes the whole Product as a parcelable, so getArgs sets it on the view model directly.
         * sourceType is copied from the product's own value and is null when the product has none.
         */
        fun newInstance(product: Product): ProductDetailFragment {
            return ProductDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PRODUCT, product)
                    putString("sourceType", product.sourceType?.value)
                }
            }
        }
    }

    /**
     * The cast throws if _binding was not set by onCreateView, so use this only while the view
     * exists.
     */
    private val binding get() = _binding as FragmentProductDetailBinding
    private lateinit var viewModel: ProductDetailViewModel
    private var emptyScreenView: View? = null
    /**
     * Set to true only when OnProductLoaded arrives, and reset in onViewCreated. onResume uses it
     * to decide whether the top-right button may be shown.
     */
    private var isProductReady = false

    private var productId: String? = null


    /**
     * Holds the saved page items and scroll state from setState until the next getState. getState
     * clears it, so a saved state is restored at most once.
     */
    private var bundleState: Bundle? = null
    var rcvState: Parcelable? = null
    private var rcvCategoryLevels: RecyclerView? = null

    /**
     * List handed to checkVisibleSliders on every scroll to record sliders it has already handled.
     * It is cleared each time addScrollListenerToRcv runs.
     */
    private val viewListEventSentForSlider = ArrayList<String>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProductDetailBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun setUpActivityUI() {
        super.setUpActivityUI()
        context.leftTopButtonVisibility(View.VISIBLE)
        setNavBarRightButtonDrawable(
            R.drawable.selector_favorite,
            R.color.color_selector_favorite
        )
    }

    override fun setListeners() {
        // The button state is flipped from the current favoriteIcon before the view model is
        // called. The !! throws if no product is set or favoriteIcon is null.
        context.rightButtonClickListener {
            (context as MainActivity).binding.btnRight.isActivated =
                !(viewModel.product?.favoriteIcon!!)
            // favoriteIcon still holds the old value here, so true means the product is a
            // favourite now and must be removed. onProductFavChange updates the value later.
            if (viewModel.product?.favoriteIcon == true) {
                viewModel.product?.run { viewModel.removeFav(this) }
            } else {
                viewModel.product?.run { viewModel.addFav(this) }
            }
        }
    }

    private fun addScrollListenerToRcv() {
        viewListEventSentForSlider.clear()
        binding.rcvPdp.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // On every scroll this gets the current page items, the layout manager (null if it
                // is not a LinearLayoutManager) and the shared list of handled sliders.
                checkVisibleSliders(
                    viewModel.pageItems,
                    binding.rcvPdp.layoutManager as? LinearLayoutManager,
                    viewListEventSentForSlider
                )
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The button is shown only after the product has loaded, so it never appears while the
        // skeleton is still visible.
        if (isProductReady) {
            context.rightTopButtonVisibility(View.VISIBLE)
        }

        // An application-wide flag marks a return from age verification. The user is refreshed
        // once, and the flag is reset so later resumes do not repeat the refresh.
        if (B2GApplication.instance.isAgeVerificationReturn) {
            viewModel.createUpdateUser()
            B2GApplication.instance.isAgeVerificationReturn = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset because the fragment can outlive its view; a recreated view must wait for
        // OnProductLoaded again.
        isProductReady = false

        // The factory always builds a new ProductDetailViewModel. ViewModelProvider calls it only
        // when this fragment's store has none, so a recreated view keeps the existing view model
        // and its pageItems.
        viewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return ProductDetailViewModel() as T
                }
            })[ProductDetailViewModel::class.java]
        binding.viewModel = viewModel
        // The detail-type skeleton stays visible until OnProductLoaded hides it.
        binding.skeletonPdp.item = SkeletonCardItem(SkeletonCardItemTypes.Detail)


        // Must run after the view model exists and before iniPDPContent, which chooses between the
        // passed product and an id-only load.
        getArgs()

        // Each event is a pair of event type and payload. Each branch casts the payload to the
        // type it expects, so a mismatched payload throws ClassCastException.
        viewModel.generalPageEventLiveData.observe(viewLifecycleOwner) {
            when (it.first) {
                Product.ProductEvents.OnProductClick ->
                    onProductEvent(Product.ProductEvents.OnProductClick, it.second)

                Product.ProductEvents.OnOfferClick ->
                    onProductEvent(Product.ProductEvents.OnOfferClick, it.second)

                ProductGroupEvents.OnProductGroup -> {
                    // For a non-searchable product, the group's search model drops its
                    // non-searchable filter before the content list opens.
                    if (viewModel.product?.nonSearchable == true) {
                        (it.second as ProductGroup).searchModel?.removeNonSearchableFilter()
                    }
                    onShowContentList(it.second as ProductGroup)
                }

                Product.ProductEvents.OnSeeSimilar ->
                    onProductEvent(Product.ProductEvents.OnSeeSimilar, it.second)

                Product.ProductEvents.OnOpenAgeAgreementFragment ->
                    onOpenAgeFragment(it.second as AgeAgreementBSF)

                Product.ProductEvents.OnOpenAgeAgeVerificationFragment ->
                    onOpenAgeFragment(it.second as AgeVerificationBSF)

                Product.ProductEvents.OnOpenAgeAgeRestrictionFragment ->
                    onOpenAgeFragment(it.second as AgeRestrictionBSF)

                Product.ProductEvents.OnAmountClick -> {
                    // The payload is a list holding the listener first and the current amount
                    // second; a list with fewer than two entries is ignored.
                    val args = it.second as ArrayList<*>
                    if (args.size > 1) {
                        onAmountClick(
                            args[0] as ProductAmountListener,
                            args[1] as Long
                        )
                    }
                }

                Product.ProductEvents.OnAddToFavorite -> viewModel.addFav(it.second as Product)

                Product.ProductEvents.OnRemoveFromFavorite -> viewModel.removeFav(it.second as Product)

                Product.ProductEvents.OnOpenBlockInfoFragment -> openProductBlockInfoConfirmationFragment(
                    it.second as ConfirmationBSF
                )

                Product.ProductEvents.OnStartAgeAgeAgeVerification -> openAgeVerification(it.second as String)

                // The cart is reloaded after age verification finishes.
                CartEvents.OnAgeVerificationFinished -> {
                    viewModel.getCart()
                }

                else -> {}
            }
        }

        viewModel.productDetailPageEventLiveData.observe(viewLifecycleOwner) {
            when (it.first) {
                ProductDetailPageEvents.OnProductLoaded -> {
                    isProductReady = true
                    // Loading is done here: the skeleton is hidden, the button is shown and
                    // activated from favoriteIcon, and the screen is tracked once per load.
                    binding.skeletonPdp.root.visibility = View.GONE
                    context.rightTopButtonVisibility(View.VISIBLE)
                    (context as MainActivity).binding.btnRight.isActivated =
                        viewModel.product?.favoriteIcon!!
                    AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.PDP)
                }

                ProductDetailPageEvents.OnProductNotLoaded -> {
                    // Everything inside parentPdp is replaced by the empty-screen view, so the
                    // page content stays gone until the view is created again.
                    binding.parentPdp.removeAllViews()
                    binding.parentPdp.setVisibility(View.VISIBLE)
                    emptyScreenView = EmptyScreenView.getEmptyScreenView(
                        context, context.getString(
                            R.string.text_product_detail_empty_title
                        ), context.getString(
                            R.string.text_product_detail_empty_subtitle
                        ), true
                    )

                    binding.parentPdp.addView(emptyScreenView)
                }

                ProductDetailPageEvents.OnProductIDsLoaded -> viewModel.getSlidersProducts()

                ProductDetailPageEvents.OnProductImageClick -> {
                    // The payload pairs image ids with the tapped index. For example, three ids
                    // and index 1 open the gallery at the second image. A null or empty collection
                    // opens nothing.
                    val data = it.second as Pair<Collection<String?>?, Number>
                    if (data.first == null || data.first!!.isEmpty()) return@observe
                    val fragment = ProductImagesFragment()
                    val args = Bundle()
                    args.putSerializable("img_guids", data.first as Serializable)
                    args.putInt("item_index", data.second.toInt())
                    fragment.arguments = args
                    navigate(fragment)
                }

                ProductDetailPageEvents.OnEnergyLabelClick -> {
                    val fragment = ProductImagesFragment()
                    val args = Bundle()
                    // A single energy label is passed as a one-item list under the same key, and
                    // no item_index is set.
                    args.putSerializable("img_guids", arrayListOf(it.second as String))
                    fragment.arguments = args
                    navigate(fragment)
                }

                ProductDetailPageEvents.OnProductDocumentClick -> {
                    // Unlike OnEnergyDataSheetClick, this branch also logs the URL as an external
                    // click.
                    val documentUrl = it.second as String
                    val fragment = GeneralWebViewFragment()
                    val args = Bundle()
                    args.putString("documentUrl", documentUrl)
                    fragment.arguments = args
                    navigate(fragment)
                    AnalyticsHelper.logExternalClickEvent(documentUrl)
                }

                ProductDetailPageEvents.OnEnergyDataSheetClick -> {
                    val fragment = GeneralWebViewFragment()
                    val args = Bundle()
                    args.putString("documentUrl", it.second as String)
                    fragment.arguments = args
                    navigate(fragment)
                }

                ProductDetailPageEvents.OnCategoryLevelItemClick -> {
                    // Payloads of any other type are ignored.
                    if (it.second is CategoryLevelItem) {
                        val fragment = CategoryFragment()
                        val item = it.second as CategoryLevelItem
                        val args = Bundle()
                        args.putString("category_name", item.categoryName)
                        args.putInt("category_level", item.categoryLevel)
                        args.putStringArrayList("category_level_names", item.categoryLevelNames)
                        args.putString("facet_filter", item.facetFilter)
                        fragment.arguments = args
                        navigate(fragment)
                    }
                }

                ProductDetailPageEvents.OnCategoryLevelAttached -> {
                    // Kept so its scroll position can be restored now and saved again in
                    // onDestroyView.
                    rcvCategoryLevels = it.second as RecyclerView
                    if (rcvCategoryLevels != null) {
                        setCategoryLevelPosition()
                    }
                }

                ProductDetailPageEvents.OnSlidersLoaded -> addScrollListenerToRcv()
            }
        }


        // Runs last, after both observers are registered.
        iniPDPContent()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    private fun getArgs() {
        val product: Product? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(
                    PRODUCT,
                    Product::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable(PRODUCT)
            }
        if (product != null) {
            viewModel.apply {
                this.product = product
                productId = product.id
            }
        } else {
            // Without a Product, a missing id becomes an empty string, and sourceType is mapped
            // through getMLAIRecommendationType.
            viewModel.productId = arguments?.getString("product_id", "") ?: ""
            viewModel.sourceType = getMLAIRecommendationType(arguments?.getString("sourceType"))
        }
    }


    override fun setState() {
        // Only ParcelablePageItem entries are saved. For example, with five page items of which
        // three are parcelable, three are stored. With none, bundleState becomes null and the next
        // getState reports nothing to restore.
        val list = viewModel.pageItems.filterIsInstance<ParcelablePageItem>()
        val bundle: Bundle? = null
        if (list.isNotEmpty()) {
            bundleState = Bundle().apply {
                putSerializable("page_items", ArrayList(list))
                rcvState = binding.rcvPdp.layoutManager?.onSaveInstanceState()
                putParcelable("rcv_state", rcvState)
            }
        } else {
            bundleState = bundle
        }
    }

    fun getState(): Boolean {
        // Returns true after refilling pageItems and rcvState from bundleState. Returns false,
        // leaving pageItems untouched, when nothing was saved.
        return if (bundleState != null) {
            viewModel.pageItems.clear()
            viewModel.pageItems.addAll(
                bundleState.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it?.getParcelableArrayList(
                            "page_items",
                            ParcelablePageItem::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        it?.getParcelableArrayList<ParcelablePageItem>("page_items")
                    }
                } ?: arrayListOf())

            rcvState = bundleState.let { bundle->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle?.getParcelable(
                        "rcv_state", Parcelable::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    bundle?.getParcelable("rcv_state")
                }
            }
            // Deferred to a later turn of the main loop, so the position is applied to the list
            // and the scroll listener is attached only then.
            binding.rcvPdp.post {
                (binding.rcvPdp.layoutManager as LinearLayoutManager).onRestoreInstanceState(rcvState)
                addScrollListenerToRcv()
            }
            // Cleared so the same saved state is never restored twice.
            bundleState = null
            true
        } else {
            false
        }
    }

    /**
     * Change amount of product
     *
     * @param listener is a listener to update selected value
     * @param currentAmount is the qty of the product
     * Opens ChangeProductAmountBSF (BottomSheetFragment) for change products amount
     */
    private fun onAmountClick(listener: ProductAmountListener, currentAmount: Long) {
        val bsf = ChangeProductAmountBSF()
        val args = Bundle()
        // The amount is passed as text, so 3 becomes "3". The sheet is shown with the activity's
        // supportFragmentManager.
        args.putString("input_text", currentAmount.toString())
        bsf.arguments = args
        bsf.setProductAmountListener(listener)
        bsf.show(context.supportFragmentManager, bsf.tag)
    }

    private fun setCategoryLevelPosition() {
        // A position saved in onDestroyView is restored after the list is posted. Without one, the
        // list is stacked from the end, so it first shows its last items.
        if (viewModel.rcvCategoryLevelsState != null) {
            rcvCategoryLevels?.post {
                (rcvCategoryLevels?.layoutManager as LinearLayoutManager)
                    .onRestoreInstanceState(viewModel.rcvCategoryLevelsState)
            }
        } else {
            (rcvCategoryLevels!!.layoutManager as LinearLayoutManager).stackFromEnd = true
        }
    }

    /* INITs */
    private fun iniPDPContent() {
        // A saved state takes priority, and the restored items go to populatePage(true). Otherwise
        // a passed Product seeds pageItems as its only item. With only an id, getState() is called
        // again and returns false, because bundleState was already null.
        if (getState()) {
            viewModel.populatePage(true)
        } else {
            if (viewModel.product != null) {
                viewModel.pageItems.clear()
                viewModel.pageItems.add(viewModel.product!!)
                viewModel.populatePage()
            } else {
                viewModel.populatePageItems(getState())
            }
        }
    }

    @Subscribe
    fun onProductFavChange(event: ProductFavChangeEvent) {
        // Only the event for this page's product updates favoriteIcon. The button is left alone
        // because the click listener already flipped it.
        if (event.id == viewModel.product?.id) viewModel.product?.apply {
            viewModel.product?.favoriteIcon = event.isFavorite
        }
    }

    @Subscribe
    fun onProductFavChangeFail(event: ProductFavChangeEventFail) {
        // On failure the button is reset from favoriteIcon, which was not changed by the click, so
        // the flip done in the click listener is undone.
        if (event.id == viewModel.product?.id)
            (context as MainActivity).binding.btnRight.isActivated = viewModel.product?.favoriteIcon == true
    }

    override fun clearRcvAdapters() {
        binding.rcvPdp.adapter = null
    }

    override fun onDestroyView() {
        // Saved into the view model before the view is torn down, because the view model outlives
        // the view. setCategoryLevelPosition reads it when the list is attached again.
        viewModel.rcvCategoryLevelsState = rcvCategoryLevels?.layoutManager?.onSaveInstanceState()
        super.onDestroyView()
    }
}
