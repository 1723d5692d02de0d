/*
 * Shows one level of the product category tree as a RecyclerView of subcategories, product
 * sliders, ad content and products, and opens a new instance of itself for each step deeper.
 * getArgs reads the navigation arguments (name path, depth, facet filter, offer filter, category)
 * before the view model is built, because the factory passes those fields into CategoryViewModel.
 * Two LiveData streams from the view model drive the screen: product and group events, and
 * category-page events; each pair carries an event type and a payload that the when branches cast.
 * The fragment and view model share viewModel.pageItems, which updateItemsWithAnimation edits in
 * place before notifying the adapter. setState saves the list and scroll position, and getState
 * restores them and re-adds the scroll listener.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.FragmentCategoryBinding
import dk.telvetro.bilkatogo.model.AdheseSliderItem
import dk.telvetro.bilkatogo.model.AlgoliaSearchModel
import dk.telvetro.bilkatogo.model.CartEvents
import dk.telvetro.bilkatogo.model.Category
import dk.telvetro.bilkatogo.model.ComponentType
import dk.telvetro.bilkatogo.model.ParcelableHeader
import dk.telvetro.bilkatogo.model.ParcelablePageItem
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.ProductGroup
import dk.telvetro.bilkatogo.model.uimodel.GridItemDecoration
import dk.telvetro.bilkatogo.ui.BaseListPageEvents
import dk.telvetro.bilkatogo.ui.CategoryPageEvents
import dk.telvetro.bilkatogo.ui.ProductGroupEvents
import dk.telvetro.bilkatogo.ui.listener.ProductPropertySelectListener
import dk.telvetro.bilkatogo.ui.viewmodel.BaseListViewModel
import dk.telvetro.bilkatogo.ui.viewmodel.CategoryViewModel
import dk.telvetro.bilkatogo.util.CMSLink
import dk.telvetro.bilkatogo.util.checkVisibleSliders
import dk.telvetro.bilkatogo.util.getCategoryAnalyticsName
import dk.telvetro.bilkatogo.util.getPickUpStoreId
import dk.telvetro.bilkatogo.util.getSearchableFacetFilter

class CategoryFragment : BaseListFragment() {
    /**
     * Assigned in onViewCreated, so any use from a lifecycle callback that runs earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: CategoryViewModel
    private var category: Category? = null
    /**
     * Depth in the category tree, where 0 is the root. It decides whether the search field shows,
     * which category list getCategoriesForLevel returns, and whether trending content loads
     * (levels 1 and 2 only).
     */
    private var categoryLevel = 0
    /**
     * Set by getArgs to the "facet_filter" argument, or "" when it is absent; the view model
     * factory reads it, so getArgs must run first.
     */
    private lateinit var categoryLevelFilter: String
    /**
     * Category names from the root down to this screen; entry i is the name chosen at level i, and
     * child screens receive a copy with one name appended.
     */
    private var categoryLevelNames = ArrayList<String>()
    /**
     * Taken from the "list_name" argument; when it is empty, the view model factory derives an
     * analytics name instead.
     */
    private var categoryAnalyticsName = ""
    /**
     * The "CategorizedOffers" argument, copied into viewModel.offerFilter and passed on to child
     * category screens.
     */
    private var filterForSearch = ""
    /**
     * The subcategories for this level, resolved from categoryLevelNames once the arguments are
     * read.
     */
    private var categories = ArrayList<Category>()
    /**
     * Keys of sliders that have already been reported as viewed, filled by checkVisibleSliders and
     * emptied each time addScrollListenerToRcv runs.
     */
    private var viewListEventSentForSlider = arrayListOf<String>()

    /**
     * Casts the shared _binding, so it is valid only from onCreateView until the base class clears
     * _binding.
     */
    private val binding get() = _binding as FragmentCategoryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentCategoryBinding.inflate(inflater, container, false)
        // Lets LiveData used in the layout's binding expressions update the views.
        binding.lifecycleOwner = this

        return binding.root
    }

    /**
     * The title falls back to the find_products string when there is no category or its name is
     * empty. The search field shows only at level 0 and only when the category is not an offer
     * category. For example, level 0 with an offer category hides it, and level 1 hides it for any
     * category.
     */
    override fun setUpActivityUI() {
        super.setUpActivityUI()
        var categoryName = category?.name.orEmpty()

        if (categoryName.isEmpty()) {
            categoryName = getString(R.string.find_products)
        }
        setPageTitle(categoryName)

        context?.leftTopButtonVisibility(View.VISIBLE)

        binding.searchCategory.visibility =
            if (categoryLevel == 0 && category?.isOfferCategory != true)
                View.VISIBLE
            else
                View.GONE
        // The header stays flat while this screen is shown; revertMainUIChanges puts the elevation
        // back to 2.
        setTopHeaderElevation(0f)
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.Category)
    }

    override fun revertMainUIChanges() {
        super.revertMainUIChanges()
        setTopHeaderElevation(2f)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the factory below, which reads categoryAnalyticsName,
        // categoryLevelFilter, categoryLevel and categories.
        getArgs()

        // ViewModelProvider calls create only when no CategoryViewModel is stored for this
        // fragment yet. A view model kept across recreation therefore keeps the values it was
        // built with.
        viewModel = ViewModelProvider(
            this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    // The "list_name" argument wins; otherwise the name comes from the category
                    // name (or the find_products string) together with the facet filter.
                    val categoryAnalytics =
                        categoryAnalyticsName.ifEmpty {
                            getCategoryAnalyticsName(
                                category?.name.orEmpty().ifEmpty { getString(R.string.find_products) },
                                categoryLevelFilter
                            )
                        }

                    return CategoryViewModel(
                        categoryAnalytics,
                        categoryLevelFilter,
                        categoryLevel,
                        categories
                    ) as T
                }
            }
        )[CategoryViewModel::class.java]
        // Set outside the factory, so a view model that was kept also gets the current offer
        // filter.
        viewModel.offerFilter = filterForSearch

        binding.viewModel = viewModel

        binding.rcvCategory.setHasFixedSize(true)
        viewModel.initializeViewModel()

        // Runs after initializeViewModel, because the grid decoration it adds is given
        // viewModel.pageItems.
        setPageRcv()

        // Hard casts ("as") throw ClassCastException when a payload does not match its event type;
        // only the product-click branch uses a safe cast.
        viewModel.generalPageEventLiveData.observe(viewLifecycleOwner) {
            when (it.first) {
                Product.ProductEvents.OnAddToFavorite -> viewModel.addFav(it.second as Product)
                Product.ProductEvents.OnRemoveFromFavorite -> viewModel.removeFav(it.second as Product)
                // Opens the product through onProductEvent and, when the payload is a Product,
                // also reports the ad click for it.
                Product.ProductEvents.OnProductClick -> {
                    onProductEvent(Product.ProductEvents.OnProductClick, it.second)
                    (it.second as? Product)?.let { product -> viewModel.onAdheseProductClickEvent(product) }
                }

                Product.ProductEvents.OnOfferClick -> onProductEvent(
                    Product.ProductEvents.OnOfferClick,
                    it.second
                )

                Product.ProductEvents.OnSeeSimilar -> onProductEvent(
                    Product.ProductEvents.OnSeeSimilar,
                    it.second
                )

                Product.ProductEvents.OnOpenAgeAgreementFragment -> onOpenAgeFragment(it.second as AgeAgreementBSF)
                Product.ProductEvents.OnOpenAgeAgeVerificationFragment -> onOpenAgeFragment(it.second as AgeVerificationBSF) //called for open age verification dialog
                Product.ProductEvents.OnOpenAgeAgeRestrictionFragment -> onOpenAgeFragment(it.second as AgeRestrictionBSF) //called for open age restriction dialog
                Product.ProductEvents.OnEnergyLabelClick -> onProductEvent(
                    Product.ProductEvents.OnEnergyLabelClick,
                    it.second
                )

                Product.ProductEvents.OnEnergyDataSheetClick -> onProductEvent(
                    Product.ProductEvents.OnEnergyDataSheetClick,
                    it.second
                )

                Product.ProductEvents.OnOpenBlockInfoFragment -> openProductBlockInfoConfirmationFragment(
                    it.second as ConfirmationBSF
                )

                ProductGroupEvents.OnProductGroup -> {
                    // Any payload that is not a ProductGroup is dropped; otherwise the ad-slider
                    // click event is prepared before the group opens.
                    if (it.second !is ProductGroup) return@observe
                    viewModel.prepareAdheseSliderClickEvent()
                    onShowContentList(it.second as ProductGroup)
                }

                ProductGroupEvents.OnSliderItemTrackingEvent -> {
                    // Acts only when the payload pair holds a View and a String; the String is the
                    // tracking URL passed to the view model.
                    val pair = it.second as Pair<*, *>
                    if (pair.first is View && pair.second is String) {
                        val adheseUrl = pair.second as String
                        viewModel.onSliderItemTrackingEvent(view, adheseUrl)
                    }
                }

                ProductGroupEvents.OnPinnedProductTrackingEvent -> {
                    val pair = it.second as Pair<*, *>
                    if (pair.first is View && pair.second is String) {
                        val adheseUrl = pair.second as String
                        viewModel.onPinnedProductTrackingEvent(view, adheseUrl)
                    }
                }

                Product.ProductEvents.OnStartAgeAgeAgeVerification -> openAgeVerification(it.second as String)
                // After age verification ends, the cart is reloaded.
                CartEvents.OnAgeVerificationFinished -> viewModel.getCart()
            }
        }

        viewModel.categoryPageEventLiveData.observe(viewLifecycleOwner) {
            when (it.first) {
                CategoryPageEvents.OnCategoryClick -> {
                    val category = it.second as Category
                    // CMS categories always open the inspiration screen; every other category goes
                    // through handleCategoryClick.
                    if (category.isCmsCategory) {
                        navigate(InspirationFragment())
                    } else {
                        handleCategoryClick(category)
                    }
                }

                // post defers the slider visibility check until the list has laid out, so visible
                // positions are real.
                CategoryPageEvents.OnSlidersLoaded -> {
                    addScrollListenerToRcv()
                    binding.rcvCategory
                        .post {
                            checkVisibleSliders(
                                viewModel.pageItems,
                                binding.rcvCategory.layoutManager as? LinearLayoutManager,
                                viewListEventSentForSlider
                            )
                        }
                    // The payload gives the range to replace with viewModel.newItems. For example,
                    // (3, 2) removes items 3 and 4 and inserts the new items at 3.
                    val (startPosition, itemCount) = it.second as Pair<Int, Int>
                    updateItemsWithAnimation(startPosition, itemCount)

                    // The partial-visibility check runs only when the ad content list holds at
                    // least one AdheseSliderItem.
                    if (!viewModel.genericAdheseContentList.any { it is AdheseSliderItem }) return@observe

                    viewModel.checkSliderItemIsPartiallyVisible(
                        viewModel.pageItems,
                        binding.rcvCategory.layoutManager as? LinearLayoutManager
                    )
                }

                // Categorized and level-categorized pages both use the categorized-slider filter
                // sheet; other pages use the generic Algolia filter sheet.
                BaseListPageEvents.OnSeeAllFiltersClick -> {
                    if (viewModel.isCategorized) {
                        showAllFiltersForCategorizedSliders()
                    } else if (viewModel.isLevelCategorized()) {
                        showAllFiltersForCategorizedSliders()
                    } else {
                        showAllFilters(
                            viewModel,
                            AlgoliaSearchModel.AlgoliaPage.Category
                        )
                    }
                }

                CategoryPageEvents.OnUpdateContent -> {
                    val (startPosition, itemCount) = it.second as Pair<Int, Int>
                    updateItemsWithAnimation(startPosition, itemCount)
                }

                // At levels 1 and 2, trending content for this category path (20 items, days "1")
                // loads first, and page items fill in on OnTrendingProductsLoaded. At other levels
                // they fill in at once, and getState tells populatePageItems whether saved state
                // was restored.
                CategoryPageEvents.OnAdheseContentLoaded -> {
                    if (categoryLevel in 1..2) {
                        viewModel.getTrendingContent(
                            categoryPath = categoryPath(),
                            limit = 20,
                            days = "1"
                        )
                    } else {
                        viewModel.populatePageItems(getState(viewModel))
                    }
                }

                // The banner's link is handled first, then the ad banner event is started.
                CategoryPageEvents.OnBannerClick -> {
                    handleGenericComponentClick(it.second as String?)
                    viewModel.startAdheseBannerEvent()
                }

                CategoryPageEvents.OnContentLoaded -> {
                    // The layout manager is read now, and the visibility check and scroll listener
                    // wait for the next layout pass.
                    val layoutManager = binding.rcvCategory.layoutManager as? LinearLayoutManager
                    binding.rcvCategory.post {
                        viewModel.checkAdheseContentIsPartiallyVisible(
                            viewModel.pageItems,
                            layoutManager
                        )
                        addScrollListenerToRcv()
                    }
                }

                CategoryPageEvents.OnTrendingProductsLoaded -> {
                    viewModel.populatePageItems(getState(viewModel))
                }
            }
        }

        viewModel.initScreenData()
    }

    /**
     * Rechecks ad visibility after layout each time the screen resumes. The age-verification
     * return flag is reset after the user update so the update runs only once per return.
     */
    override fun onResume() {
        super.onResume()
        val layoutManager = binding.rcvCategory.layoutManager as? LinearLayoutManager
        binding.rcvCategory.post {
            viewModel.checkAdheseContentIsPartiallyVisible(
                viewModel.pageItems,
                layoutManager
            )
        }
        if (B2GApplication.instance.isAgeVerificationReturn()) {
            //returning from age verification
            viewModel.createUpdateUser()
            B2GApplication.instance.setAgeVerificationReturn(false)
        }
    }

    /**
     * Clears the set of reported sliders, then registers a scroll listener that repeats the
     * slider-view and ad-visibility checks on every scroll. Each call registers one more listener.
     */
    private fun addScrollListenerToRcv() {
        viewListEventSentForSlider.clear()
        binding.rcvCategory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                checkVisibleSliders(
                    viewModel.pageItems,
                    binding.rcvCategory.layoutManager as? LinearLayoutManager,
                    viewListEventSentForSlider
                )
                viewModel.checkAdheseContentIsPartiallyVisible(
                    viewModel.pageItems,
                    binding.rcvCategory.layoutManager as? LinearLayoutManager
                )
            }
        })
    }

    /**
     * Ad sliders, offer sliders and MLAI components go to the base class. Any other group opens a
     * deeper CategoryFragment titled by the group. The category is looked up by title among this
     * level's categories and is null when none matches.
     */
    override fun onShowContentList(item: ProductGroup) {
        if (item.type != ComponentType.ADHESE_SLIDER &&
            item.type != ComponentType.OFFER_SLIDER &&
            item.type != ComponentType.MLAI_COMPONENT
        ) {
            val fragment = CategoryFragment()

            val categoryName = item.title.orEmpty()
            var facetFilter = ""
            val searchModel = item.searchModel
            // Called on the group's own search model before its filters are read below.
            searchModel?.removeInStockStoreFilter()
            val category = categories.firstOrNull { it.name == categoryName }
            val args = Bundle()
            args.putString("category_name", categoryName)
            // The list name is the groupName of the group's first item, and only when that item is
            // a Product.
            args.putString("list_name", (item.adapter?.getItems()?.firstOrNull() as? Product)?.groupName)
            args.putParcelable("category", category)
            val categoryNames = ArrayList<String>()
            categoryNames.addAll(this.categoryLevelNames)
            categoryNames.add(categoryName)
            args.putStringArrayList("category_level_names", categoryNames)
            // Only the first filter containing "consumerFacingHierarchy" is passed on; with none,
            // the child gets "".
            searchModel?.filters?.firstOrNull { it.contains("consumerFacingHierarchy") }?.let {
                facetFilter = it
            }
            args.putString("facet_filter", facetFilter)
            args.putString("CategorizedOffers", filterForSearch)
            // Increments this fragment's own categoryLevel and passes the new value. For example,
            // at level 1 with names ["A"], opening group "B" gives the child names ["A","B"] and
            // level 2.
            categoryLevel++
            args.putInt("category_level", categoryLevel)
            fragment.arguments = args

            navigate(fragment)
        } else {
            super.onShowContentList(item)
        }
    }

    /**
     * Opens the filter sheet for categorized sliders and applies its result through one of two
     * paths.
     */
    private fun showAllFiltersForCategorizedSliders() {
        val algoliaFilterBSF = AlgoliaFilterBSF()
        algoliaFilterBSF.setPropertySelectListener(object : ProductPropertySelectListener {
            override fun onApplyFilters(
                selectedProperties: List<String>,
                index: String,
                isCategorySorting: Boolean
            ) {
                // Without category sorting on a level-categorized page, the chosen index and
                // selection go into the shared search model and the product list is cleared.
                // Properties are seeded from the slider properties only when the model has none.
                if (!isCategorySorting && viewModel.isLevelCategorized()) {
                    viewModel.algoliaSearchModel.searchIndex = index
                    viewModel.algoliaSearchModel.sortByCategory = false

                    if (viewModel.algoliaSearchModel.properties.size == 0)
                        viewModel.algoliaSearchModel.properties =
                            viewModel.categorizedSliderProperties

                    viewModel.algoliaSearchModel.selectedProperties.let {
                        it.clear()
                        it.addAll(selectedProperties)
                    }

                    viewModel.clearOnlyProductsAndFilter(AlgoliaSearchModel.AlgoliaPage.Category)
                } else {
                    // Otherwise each slider property is marked selected exactly when its name is
                    // in the returned list, and the slider models are rebuilt for the chosen
                    // index.
                    viewModel.categorizedSliderProperties.forEach { property ->
                        property.isPropertySelected =
                            selectedProperties.contains(property.propertyName)
                    }
                    viewModel.populateCategorizedSliderModels(index)
                }
            }
        })

        // The initial index comes from the first non-ad ProductGroup's search model. Without one,
        // it is the relevance index when the page is categorized with no offer filter, and
        // otherwise the current search index.
        val item =
            viewModel.pageItems.firstOrNull { it is ProductGroup && it.type != ComponentType.ADHESE_SLIDER }
        val index = (item as? ProductGroup)?.searchModel?.searchIndex
            ?: if (viewModel.offerFilter.isBlank() && viewModel.isCategorized) AlgoliaSearchModel.relevansIndex
            else viewModel.algoliaSearchModel.searchIndex

        val args = Bundle()
        args.putString("searchIndex", index)
        // The slider properties are sent to the sheet as a JSON string argument.
        val gson = GsonBuilder().create()
        args.putString(
            "algolia_properties",
            gson.toJson(viewModel.categorizedSliderProperties)
        )
        args.putBoolean(
            "includeCategorySorting",
            viewModel.isLevelCategorized()
        )
        // True only when the page is categorized and no offer filter is set.
        args.putBoolean(
            "isCategoryIndexSelected",
            viewModel.isCategorized && viewModel.offerFilter.isBlank()
        )
        algoliaFilterBSF.arguments = args
        algoliaFilterBSF.show(childFragmentManager, algoliaFilterBSF.tag)
    }

    /**
     * Missing arguments default to an empty string, 0 or null. The category uses the typed
     * getParcelable on API 33 and above, and a safe cast below that.
     */
    override fun getArgs() {
        val args = arguments
        args?.getStringArrayList("category_level_names")?.let {
            categoryLevelNames = it
        }
        category = args?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    "category",
                    Category::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("category") as? Category
            }
        }
        categoryLevelFilter = args?.getString("facet_filter", "").orEmpty()
        categoryLevel = args?.getInt("category_level", 0) ?: 0
        filterForSearch = args?.getString("CategorizedOffers", "").orEmpty()
        // Computed last, because getCategoriesForLevel reads categoryLevelNames, categoryLevel and
        // the category field set above.
        categories = getCategoriesForLevel(categoryLevelNames, categoryLevel)
        categoryAnalyticsName = args?.getString("list_name", "").orEmpty()
    }

    /**
     * Saves nothing, not even the base state, when no page item is a ParcelablePageItem.
     */
    override fun setState() {
        val itemsToSave: List<ParcelablePageItem> =
            viewModel.pageItems.filterIsInstance<ParcelablePageItem>()

        if (itemsToSave.isNotEmpty()) {
            super.setState()

            bundleState?.putSerializable(
                "page_items",
                ArrayList(itemsToSave)
            )
            bundleState?.putSerializable(
                "top_product_filters",
                ArrayList(viewModel.filters.toList())
            )
            // Falls back to 0 when there is no layout manager or findFirstVisibleItemPosition
            // returns -1, which it does when nothing is visible.
            val visibleItemPosition =
                (binding.rcvCategory.layoutManager as GridLayoutManager?)?.let {
                    if (it.findFirstVisibleItemPosition() >= 0) {
                        it.findFirstVisibleItemPosition()
                    } else {
                        0
                    }
                } ?: 0

            bundleState?.putInt("visible_item_position", visibleItemPosition)
            bundleState?.putParcelable(
                "algolia_search_model",
                viewModel.algoliaSearchModel
            )
            rcvState = binding.rcvCategory.layoutManager?.onSaveInstanceState()
            bundleState?.putParcelable("rcv_state", rcvState)
        }
    }

    /**
     * Returns the base class result. When restoring succeeds, the scroll listener is re-added for
     * lists of only ProductGroups or lists with ad pinned products, and the saved scroll state is
     * applied after layout.
     */
    override fun getState(viewModel: BaseListViewModel): Boolean {
        if (super.getState(viewModel)) {
            if (viewModel.pageItems.all { it is ProductGroup } ||
                viewModel.pageItems.any { it is Product && (it as Product).type == ComponentType.ADHESE_PINNED_PRODUCTS }) {
                addScrollListenerToRcv()
            }
            binding.rcvCategory.post {
                (binding.rcvCategory.layoutManager as GridLayoutManager).onRestoreInstanceState(
                    rcvState
                )

            }
            return true
        }
        return false
    }

    override fun setListeners() {
        super.setListeners()

        // Focusing the search field opens the search screen instead of searching here; saveState
        // is turned off before leaving.
        binding.searchCategory.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                saveState = false
                val fragment = SearchFragment()
                val args = Bundle()
                args.putBoolean("category_search_results", false)
                args.putBoolean("search_category_init", true)
                fragment.arguments = args

                navigate(fragment)
            }
        }

        binding.rcvCategory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Paging stops when the list holds only categories, product groups and headers,
                // which includes an empty list.
                if (viewModel.pageItems.none { it !is ProductGroup }) return
                if (viewModel.pageItems.none { it !is Category && it !is ProductGroup && it !is ParcelableHeader }) return

                // The page number counts from zero, so page + 1 == totalPages means the last page
                // is already loaded.
                if (viewModel.algoliaSearchModel.totalPages == (viewModel.algoliaSearchModel.page + 1))
                    return

                // Load the next page when the end of the list comes near
                if (dy > 0 && viewModel.pageItems.size - 40 <= (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() && !viewModel.fetching) {
                    viewModel.getProductsFromAlgolia()
                }
            }
        })
    }

    override fun setPageRcv() {
        // The count check keeps repeated calls from stacking a second grid decoration.
        if (binding.rcvCategory.itemDecorationCount < 1)
            binding.rcvCategory.addItemDecoration(
                GridItemDecoration(
                    12f,
                    viewModel.pageItems,
                    context
                )
            )
    }

    override fun onPause() {
        super.onPause()
        // The ad content view tracking is reset after the view model's pause handling, so views
        // are counted again when the screen returns.
        viewModel.onPause()
        viewModel.resetAdheseContentViewTracking()
    }

    /**
     * Detaches both lists' adapters so the adapters no longer hold the RecyclerViews.
     */
    override fun clearRcvAdapters() {
        binding.rcvCategory.adapter = null
        binding.rcvFilters.adapter = null
    }

    /**
     * Walks down from the root list, taking at each level the subcategories of the entry named
     * categoryLevelNames[i]. For example, names ["Food","Dairy"] at level 2 give Dairy's
     * subcategories under Food. A missing name yields an empty list, and the list stays empty. The
     * names list must hold at least categoryLevel entries.
     */
    private fun getCategoriesForLevel(
        categoryLevelNames: ArrayList<String>,
        categoryLevel: Int
    ): ArrayList<Category> {
        var categories = B2GApplication.instance.categoryManager.categories
        // At level 0 the loop would run zero times anyway, so this returns the root list as it is.
        if (categoryLevel == 0 && category?.isOfferCategory != true) return categories
        for (i in 0 until categoryLevel) {
            categories = categories.firstOrNull { it.name == categoryLevelNames[i] }?.subCategories
                ?: arrayListOf()
        }
        return categories
    }

    /**
     * Seasonal categories with a link open a web view after logging the external click. Seasonal
     * categories with a page path open inspiration content. Seasonal categories with link type
     * NONE do nothing. Everything else opens a deeper category screen.
     */
    private fun handleCategoryClick(clickedCategory: Category) {
        if (clickedCategory.isSeasonalCategory && !clickedCategory.link.isNullOrEmpty()) {
            AnalyticsHelper.logExternalClickEvent(clickedCategory.link)
            val fragment = GeneralWebViewFragment()
            val args = Bundle()
            args.putString("web_url", clickedCategory.link)
            fragment.arguments = args

            navigate(fragment)
        } else {
            if (clickedCategory.isSeasonalCategory && !clickedCategory.page?.path.isNullOrEmpty()) {
                val fragment = InspirationContentFragment()
                val args = Bundle()
                args.putString(
                    "CmsUrlExtension",
                    clickedCategory.page?.path.orEmpty()
                )
                fragment.arguments = args

                navigate(fragment)
            } else if (clickedCategory.isSeasonalCategory && clickedCategory.linkType == CMSLink.NONE.linkType) {
                return
            } else {
                val fragment = CategoryFragment()
                val args = Bundle()
                args.putString("category_name", clickedCategory.name)

                // Rewrites any offer facet to the pickup store's id, changing the clicked category
                // object itself before it is passed on.
                if (clickedCategory.facetFilter.contains("isInOffer")) {
                    clickedCategory.facetFilter =
                        "isInOffer:${getPickUpStoreId()}"
                }

                // Offer categories pass no name path or level, so the child screen reads level 0.
                if (clickedCategory.isOfferCategory) {
                    args.putString("CategorizedOffers", clickedCategory.facetFilter)
                } else {
                    val categoryNames = ArrayList<String>()
                    categoryNames.addAll(this.categoryLevelNames)
                    categoryNames.add(clickedCategory.name)
                    args.putStringArrayList("category_level_names", categoryNames)
                    args.putInt("category_level", this.categoryLevel + 1)
                }

                args.putString(
                    "facet_filter",
                    getSearchableFacetFilter(clickedCategory.facetFilter)
                )

                args.putParcelable("category", clickedCategory)
                fragment.arguments = args

                navigate(fragment)
            }
        }
    }

    /**
     * One name is returned as it is; several are joined, so ["Food","Dairy"] becomes "Food >
     * Dairy", and an empty path gives "".
     */
    val categoryPath: () -> String = {
        if (categoryLevelNames.size == 1) {
            categoryLevelNames.first()
        } else {
            categoryLevelNames.joinToString(" > ")
        }
    }

    /**
     * Fades the list out over 300 ms, removes the range and notifies the adapter, then fades in
     * over 400 ms after a 100 ms delay. viewModel.newItems is inserted at startPosition when the
     * fade-in starts, not when this is called. startPosition + itemCount must not exceed the list
     * size.
     */
    fun updateItemsWithAnimation(startPosition: Int, itemCount: Int) {
        binding.rcvCategory.animate()
            .alpha(0f)
            .setDuration(300)
            .withEndAction {
                // Remove items after fade-out
                // itemCount rows starting at startPosition are removed, the same range that
                // notifyItemRangeRemoved below reports.
                viewModel.pageItems.subList(startPosition, startPosition + itemCount).clear()

                viewModel.adapter.notifyItemRangeRemoved(startPosition, itemCount)

                // Fade in updated RecyclerView
                binding.rcvCategory.animate()
                    .alpha(1f)
                    .setDuration(400)
                    .setStartDelay(100L)
                    .withStartAction {
                        // Insert the new items
                        viewModel.pageItems.addAll(startPosition, viewModel.newItems)
                        // Notifies with the size of newItems, which can differ from itemCount, so
                        // the list can grow or shrink.
                        viewModel.adapter.notifyItemRangeInserted(
                            startPosition,
                            viewModel.newItems.size
                        )
                    }
                    .start()
            }
            .start()
    }
}
