/*
 * Shows a scrollable product list whose behaviour depends on the "plpType" argument: similar
 * products, favorites, or a default listing. onViewCreated builds the view model, copies the
 * arguments into it through getArgs, then populates the items and wires the listeners, in that
 * order, because both steps read pageType and the search model. Two LiveData streams then drive
 * the screen. One carries product events that are handed to the base-class navigation helpers or
 * to the view model. The other carries page events that swap between the empty screen and the list
 * and start ad-visibility checks. setState copies items, filters and scroll position into
 * bundleState for later restoration.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.FragmentProductListBinding
import dk.telvetro.bilkatogo.model.AlgoliaSearchModel
import dk.telvetro.bilkatogo.model.GenericAdheseContent
import dk.telvetro.bilkatogo.model.CartEvents.OnAgeVerificationFinished
import dk.telvetro.bilkatogo.model.ParcelablePageItem
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.Product.ProductEvents.OnAddToFavorite
import dk.telvetro.bilkatogo.model.Product.ProductEvents.OnEnergyDataSheetClick
import dk.telvetro.bilkatogo.model.Product.ProductEvents.OnEnergyLabelClick
import dk.telvetro.bilkatogo.model.Product.ProductEvents.OnOfferClick
import dk.telvetro.bilkatogo.model.Product.ProductEvents.OnOpenAgeAgeRestrictionFragment
import dk.telvetro.bilkatogo.model.Product.ProductEvents.OnOpenAgeAgeVerificationFragment
import dk.telvetro.bilkatogo.model.Product.ProductEvents.OnOpenAgeAgreementFragment
import dk.telvetro.bilkatogo.model.Product.ProductEvents.OnOpenBlockInfoFragment
import dk.telvetro.bilkatogo.model.Product.ProductEvents.OnProductClick
import dk.telvetro.bilkatogo.model.Product.ProductEvents.OnRemoveFromFavorite
import dk.telvetro.bilkatogo.model.Product.ProductEvents.OnSeeSimilar
import dk.telvetro.bilkatogo.model.Product.ProductEvents.OnStartAgeAgeAgeVerification
import dk.telvetro.bilkatogo.model.ProductGroup
import dk.telvetro.bilkatogo.model.uimodel.GridItemDecoration
import dk.telvetro.bilkatogo.ui.BaseListPageEvents.OnSeeAllFiltersClick
import dk.telvetro.bilkatogo.ui.ProductGroupEvents.OnProductGroup
import dk.telvetro.bilkatogo.ui.ProductListPageEvents.OnContentLoaded
import dk.telvetro.bilkatogo.ui.ProductListPageEvents.OnEmptyUI
import dk.telvetro.bilkatogo.ui.ProductListPageEvents.OnUpdateUI
import dk.telvetro.bilkatogo.ui.viewmodel.ProductListViewModel
import dk.telvetro.bilkatogo.util.EmptyScreenView
import dk.telvetro.bilkatogo.util.checkVisibleSliders
import java.util.ArrayList

/**
 * Both observers in onViewCreated receive a pair of event type and payload, and each branch casts
 * the payload to the type that event carries.
 */
class ProductListFragment : BaseListFragment() {

    companion object {
        /**
         * Each key is compared with viewModel.pageType; DEFAULT_PAGE is the fallback used when the
         * "plpType" argument is missing.
         */
        const val RECOMMENDATION_PRODUCTS_PAGE = "recommendationProducts"
        const val SIMILAR_PRODUCTS_PAGE = "similarProducts"
        const val FAVORITE_PRODUCTS_PAGE = "favoriteProducts"
        const val DEFAULT_PAGE = "defaultPage"
    }

    /**
     * Kept once setEmptyResultUI builds it, so the OnUpdateUI branch can tell whether the empty
     * screen is currently the first child of parentPlp.
     */
    private var emptyScreenView: View? = null
    /**
     * Casts the base class's _binding, which onCreateView assigns; reading this while _binding is
     * null fails the cast.
     */
    private val binding get() = _binding as FragmentProductListBinding
    private lateinit var viewModel: ProductListViewModel
    /**
     * Read from the "multipromo" argument; when true, offer clicks are ignored and the list name
     * becomes the multi-promo label.
     */
    private var multiPromo = false
    private lateinit var title: String
    /**
     * Lets onResume skip adding a scroll listener on the first resume, when the OnContentLoaded
     * event adds it instead.
     */
    private var isFirstLoad = true
    /**
     * Strings that checkVisibleSliders records as already reported; setListeners clears it so a
     * new view reports again.
     */
    private val viewListEventSentForSlider = arrayListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProductListBinding.inflate(inflater, container, false)
        // Data binding needs a lifecycle owner to observe LiveData used in the layout's
        // expressions.
        binding.lifecycleOwner = this
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same colour is passed four times, so the refresh spinner never cycles colours.
        binding.swipeContainerPlp.setColorSchemeColors(
            resources.getColor(R.color.colorPrimaryBlue, null),
            resources.getColor(R.color.colorPrimaryBlue, null),
            resources.getColor(R.color.colorPrimaryBlue, null),
            resources.getColor(R.color.colorPrimaryBlue, null)
        )
        // The factory builds the view model with no arguments; scoping it to this fragment keeps
        // it across configuration changes.
        viewModel = ViewModelProvider(this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return ProductListViewModel() as T
                }
            })[ProductListViewModel::class.java]
        binding.viewModel = viewModel
        // getArgs must run first because setPageRcv, populatePageItems and setListeners all read
        // values it puts into the view model.
        getArgs()
        setPageRcv()
        // Passes whatever getState returns for this view model, while a swipe refresh passes
        // false.
        viewModel.populatePageItems(getState(viewModel))
        setListeners()
        // Pull-to-refresh stays enabled only on the favorites page.
        if (viewModel.pageType != FAVORITE_PRODUCTS_PAGE) {
            binding.swipeContainerPlp.isEnabled = false
        }

        viewModel.generalPageEventLiveData.observe(viewLifecycleOwner) {
            when {
                it.first == OnAddToFavorite -> {
                    viewModel.addFav(it.second as Product)
                }
                it.first == OnRemoveFromFavorite -> {
                    viewModel.removeFav(it.second as Product)
                }
                it.first == OnProductClick -> {
                    // The base handler receives the raw payload, and ad click tracking runs only
                    // when the payload is a Product.
                    onProductEvent(OnProductClick, it.second)
                    (it.second as? Product)?.let {
                        viewModel.onAdheseProductClickEvent(it)
                    }
                }
                (it.first == OnOfferClick) -> {
                    // In multi-promo mode offer clicks are swallowed.
                    if (!multiPromo) {
                        onProductEvent(OnOfferClick, it.second)
                    }
                }
                it.first == OnSeeSimilar -> {
                    // On the similar page itself, no new page opens: the list scrolls to the top
                    // and the title uses element 1 of the string array payload, so that array
                    // needs at least two entries.
                    if (viewModel.pageType != SIMILAR_PRODUCTS_PAGE) {
                        onProductEvent(OnSeeSimilar, it.second)
                    } else {
                        binding.rcvPlp.smoothScrollToPosition(0)
                        setPageTitle(context.resources.getString(R.string.similar_to, (it.second as Array<String>)[1]))
                    }
                }
                it.first == OnEnergyLabelClick -> {
                    onProductEvent(OnEnergyLabelClick,it.second)
                }
                it.first == OnEnergyDataSheetClick -> {
                    onProductEvent(OnEnergyDataSheetClick,it.second)
                }
                it.first == OnOpenAgeAgreementFragment -> {
                    onOpenAgeFragment(it.second as AgeAgreementBSF)
                }
                it.first == OnOpenAgeAgeVerificationFragment -> {
                    onOpenAgeFragment(it.second as AgeVerificationBSF)
                }
                it.first == OnOpenAgeAgeRestrictionFragment -> {
                    onOpenAgeFragment(it.second as AgeRestrictionBSF)
                }
                it.first == OnOpenBlockInfoFragment -> {
                    openProductBlockInfoConfirmationFragment(it.second as ConfirmationBSF)
                }
                it.first == OnProductGroup -> {
                    onShowContentList(it.second as ProductGroup)
                }
                it.first == OnStartAgeAgeAgeVerification -> {
                    openAgeVerification(it.second as String)
                }
                it.first == OnAgeVerificationFinished -> {
                    // Reloads the cart once age verification completes.
                    viewModel.getCart()
                }
            }
        }

        viewModel.productListEventLiveData.observe(viewLifecycleOwner) {
            when {
                it.first == OnEmptyUI -> {
                    // On the similar page, the basket manager records that the "product_id"
                    // argument has no similar products before the empty screen is shown.
                    if (viewModel.pageType == SIMILAR_PRODUCTS_PAGE) {
                        val productId = arguments?.getString("product_id")
                        productId?.let {
                            B2GApplication.getInstance().customer.basketManager.updateProductsWithoutSimilar(productId)
                        }
                    }
                    setEmptyResultUI()
                }
                it.first == OnUpdateUI -> {
                    // Only restores the list when the empty screen is actually shown;
                    // setEmptyResultUI removed rcvPlp, so it is added back here.
                    if (emptyScreenView != null && binding.parentPlp[0] == emptyScreenView) {
                        binding.parentPlp.removeAllViews()
                        binding.parentPlp.addView(binding.rcvPlp as View)
                    }

                    // Ends the pull-to-refresh spinner once new items arrive.
                    binding.swipeContainerPlp.isRefreshing = false
                }
                it.first == OnContentLoaded -> {
                    // Without ad content there is nothing to track, so no listener is added.
                    if (viewModel.genericAdheseContentList.isEmpty()) return@observe
                    addScrollListenerToRcv()
                    // Posting waits for the next layout pass so visible positions are valid; a
                    // layout manager that is not a LinearLayoutManager is passed as null, while
                    // GridLayoutManager qualifies because it extends it.
                    binding.rcvPlp.post {
                        val lm = binding.rcvPlp.layoutManager
                        var layoutManager: LinearLayoutManager? = null
                        if (lm is LinearLayoutManager) {
                            layoutManager = lm
                        }
                        viewModel.checkPinnedProductsPartiallyVisible(viewModel.pageItems, layoutManager)
                        viewModel.checkAdheseProductsPartiallyVisible(viewModel.pageItems, layoutManager)
                    }
                }
                it.first == OnSeeAllFiltersClick -> {
                    showAllFilters(viewModel, AlgoliaSearchModel.AlgoliaPage.Search)
                }
            }
        }
    }

    /** Replaces the product list with the empty screen view **/
    override fun setEmptyResultUI() {
        // Removes every child, including rcvPlp, so only the empty screen stays.
        binding.parentPlp.removeAllViews()
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        ).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        }
        // The similar page uses its own texts, and every other page type gets the favorites texts.
        emptyScreenView = EmptyScreenView.getEmptyScreenView(context,
            if(viewModel.pageType == SIMILAR_PRODUCTS_PAGE) context.getString(R.string.no_similar_products_title) else context.getString(R.string.text_favorite_empty_title),
            if(viewModel.pageType == SIMILAR_PRODUCTS_PAGE) context.getString(R.string.no_similar_products_subtitle) else context.getString(R.string.text_favorite_empty_subtitle),
            showButton = true)
        emptyScreenView?.layoutParams = params
        binding.parentPlp.addView(emptyScreenView)
    }

    override fun revertMainUIChanges() {
        super.revertMainUIChanges()
        // Restores the elevation that setUpActivityUI set to 0.
        setTopHeaderElevation(2f)
    }

    override fun setState() {
        // Only parcelable items are saved; with none, bundleState is set to null so nothing stale
        // is restored.
        val products = viewModel.pageItems.filterIsInstance<ParcelablePageItem>()
        if (products.isNotEmpty()) {
            super.setState()
            bundleState?.putSerializable("page_items", ArrayList(products))
            bundleState?.putSerializable("top_product_filters", ArrayList(viewModel.filters.filterIsInstance<Parcelable>()))
            // Falls back to position 0 when the list has no layout manager.
            val visibleItemPosition = (binding.rcvPlp.layoutManager as GridLayoutManager?)?.findFirstVisibleItemPosition() ?: 0
            bundleState?.putInt("visible_item_position", visibleItemPosition)
            bundleState?.putParcelable("algolia_search_model", viewModel.algoliaSearchModel)
            // The layout manager's state is kept in rcvState as well as in the bundle.
            rcvState = binding.rcvPlp.layoutManager?.onSaveInstanceState()
            bundleState?.putParcelable("rcv_state", rcvState)
        } else {
            bundleState = null
        }
    }

    override fun setPageRcv() {
        // Adds the spacing decoration only when none exists, so repeated calls do not stack
        // spacing.
        if (binding.rcvPlp.itemDecorationCount < 1) {
            binding.rcvPlp.addItemDecoration(
                GridItemDecoration(12F, viewModel.pageItems,
                    context)
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getArgs() {
        // arguments may be null, and every read then falls back to its default.
        arguments.let {
            viewModel.pageType = it?.getString("plpType", DEFAULT_PAGE) ?: DEFAULT_PAGE
            // API 33 and later use the typed getter; older versions use the untyped one with a
            // safe cast, and a fresh AlgoliaSearchModel is used when nothing matches.
            viewModel.algoliaSearchModel = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it?.getParcelable("algolia_search_model", AlgoliaSearchModel::class.java)
            } else {
                it?.getParcelable<Parcelable>("algolia_search_model") as? AlgoliaSearchModel
            } ?: AlgoliaSearchModel())

            // The list cast is unchecked, so element types are not verified here; a wrong element
            // type only fails when an element is read.
            viewModel.genericAdheseContentList = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it?.getSerializable("genericAdheseContent", ArrayList::class.java)
            } else {
                it?.getSerializable("genericAdheseContent") as? ArrayList<*>
            } ?: arrayListOf<Any>()) as ArrayList<GenericAdheseContent>

            viewModel.adheseOverrideIds = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it?.getSerializable("adheseOverrideIds", ArrayList::class.java)
            } else {
                it?.getSerializable("adheseOverrideIds") as? ArrayList<*>
            } ?: arrayListOf<Any>()) as ArrayList<String>

            viewModel.algoliaOverrideIds = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it?.getSerializable("AlgoliaOverrideIds", ArrayList::class.java)
            } else {
                it?.getSerializable("AlgoliaOverrideIds") as? ArrayList<*>
            } ?: arrayListOf<Any>()) as ArrayList<String>

            viewModel.isAdhesePLP = it?.getBoolean(
                "isPlpFromAdheseSlider",
                false
            ) ?: false
            // Favorites drop the in-assortment filter from the search model.
            if (viewModel.pageType == FAVORITE_PRODUCTS_PAGE) {
                viewModel.algoliaSearchModel.removeIsInAssortmentInFilter()
            }
            multiPromo = it?.getBoolean("multipromo", false) ?: false
            title = it?.getString("title", "") ?: ""
            viewModel.sliderId = it?.getString("slider_id", "") ?: ""


            // The favorites branch is checked first, so a favorites page with "multipromo" true
            // still gets "PROFILE > FAVOURITES"; otherwise the page title is used.
            viewModel.listName = when {
                viewModel.pageType == FAVORITE_PRODUCTS_PAGE -> "PROFILE > FAVOURITES"
                multiPromo -> "SEARCH > MULTI_PROMO"
                else -> title
            }
        }
    }

    override fun setUpActivityUI() {
        super.setUpActivityUI()
        setPageTitle(title)
        // INVISIBLE hides the left button on favorites while keeping its space in the header.
        context.leftTopButtonVisibility(if (viewModel.pageType == FAVORITE_PRODUCTS_PAGE) View.INVISIBLE else View.VISIBLE)
        setTopHeaderElevation(0f)
        // Favorites are tracked as their own screen class, and every other page type counts as
        // PLP.
        AnalyticsHelper.trackScreen(if(viewModel.pageType == FAVORITE_PRODUCTS_PAGE) AnalyticsHelper.ScreenClass.Favorites else AnalyticsHelper.ScreenClass.PLP)
    }

    override fun setListeners() {
        super.setListeners()
        // Clearing lets slider view events be reported again for this view.
        viewListEventSentForSlider.clear()
        binding.rcvPlp.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (viewModel.pageType == FAVORITE_PRODUCTS_PAGE)
                    checkVisibleSliders(viewModel.pageItems, binding.rcvPlp.layoutManager as? LinearLayoutManager, viewListEventSentForSlider)
                else {
                    // A null sortByCategory counts as not sorted, so paging stays on; true
                    // disables it.
                    if(viewModel.algoliaSearchModel.sortByCategory != true) {
                        // Stops on the last page: with totalPages 5, page 3 gives 4 and more can
                        // load, while page 4 gives 5 and paging stops.
                        if (viewModel.algoliaSearchModel.totalPages != viewModel.algoliaSearchModel.page + 1) {
                            // Only downward scrolls can trigger a load.
                            if (dy > 0) {
                                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                                // Loads when the last fully visible item is within 24 of the end,
                                // for example position 76 or later with 100 items; the fetching
                                // flag prevents overlapping requests.
                                if (viewModel.pageItems.size - 24 <= layoutManager.findLastCompletelyVisibleItemPosition()
                                    && !viewModel.fetching
                                ) {
                                    viewModel.getProductsFromAlgolia()
                                }
                            }
                        }
                    }
                }
            }
        })

        binding.swipeContainerPlp.setOnRefreshListener {
            // Rebuilds the items, passing false where onViewCreated passed getState's result.
            viewModel.populatePageItems(false)
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
        // Resetting view tracking lets ad content be counted as seen again after the user returns.
        viewModel.resetAdheseContentViewTracking()
    }

    override  fun onResume() {
        super.onResume()
        // The flag is consumed once: the user is created or updated, and the flag is cleared so
        // later resumes skip this.
        if (B2GApplication.getInstance().isAgeVerificationReturn) {
            viewModel.createUpdateUser()
            B2GApplication.getInstance().isAgeVerificationReturn = false
        }
        // The first resume skips this step because OnContentLoaded adds the listener; each later
        // resume adds one here.
        if(isFirstLoad){
            isFirstLoad = false
        }else{
            addScrollListenerToRcv()
        }

    }

    override fun clearRcvAdapters() {
        // Dropping the adapters keeps the RecyclerViews from holding on to them after this view
        // goes away.
        binding.rcvPlp.adapter = null
        binding.rcvFilters.adapter = null
    }

    /**
     * On every scroll, re-checks which pinned and ad products are partly visible; the layout
     * manager is null when it is not a LinearLayoutManager.
     */
    private fun addScrollListenerToRcv(){
        binding.rcvPlp.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm = binding.rcvPlp.layoutManager
                var layoutManager: LinearLayoutManager? = null
                if (lm is LinearLayoutManager) {
                    layoutManager = lm
                }

                viewModel.checkPinnedProductsPartiallyVisible(viewModel.pageItems, layoutManager)
                viewModel.checkAdheseProductsPartiallyVisible(viewModel.pageItems, layoutManager)
            }
        })
    }

}
