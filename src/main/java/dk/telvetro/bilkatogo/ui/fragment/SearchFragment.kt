/*
 * Runs the search screen through the main activity's shared SearchView, which starts out showing
 * suggestions and switches to a paged list of results. Typing rebuilds the suggestions at once and
 * sends crawler suggestions and a search log entry after 500 ms without further input. Submitting
 * a query, tapping a suggestion or asking for all most-bought products switches to results mode
 * and fills the list from the view model's search model. The view model's two event streams carry
 * pairs of event type and payload, which are routed to navigation, favourites and age checks. The
 * isSearchResults mode flag is written back to the arguments when the view is destroyed, so a
 * recreated view comes back in the same mode.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.FragmentSearchBinding
import dk.telvetro.bilkatogo.model.AlgoliaSearchModel
import dk.telvetro.bilkatogo.model.CartEvents
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.ParcelablePageItem
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.uimodel.GridItemDecoration
import dk.telvetro.bilkatogo.ui.BaseListPageEvents
import dk.telvetro.bilkatogo.ui.SearchPageEvents
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.viewmodel.SearchViewModel
import dk.telvetro.bilkatogo.util.EmptyScreenView
import dk.telvetro.bilkatogo.util.getSearchHint
import dk.telvetro.bilkatogo.util.hideKeyboard
import dk.telvetro.bilkatogo.util.showKeyboard

class SearchFragment : BaseListFragment() {

    /**
     * Casts the base class's _binding, so it can only be read after onCreateView has assigned it.
     */
    private val binding: FragmentSearchBinding
        get() = _binding as FragmentSearchBinding
    private lateinit var viewModel: SearchViewModel
    private var emptyScreenView: View? = null
    /**
     * True while the result list is showing and false in suggestion mode. getArgs and onSearch set
     * it, typing clears it, and onDestroyView writes it back to the arguments.
     */
    private var isSearchResults = false
    /**
     * Set when getState restored a saved page, so that the next onResume skips one reload and then
     * clears it.
     */
    private var isRestored = false
    /**
     * The handler and searchRunnable debounce typing: each text change removes the pending
     * runnable and posts a new one, so only the last text typed within 500 ms reaches
     * addCrawlerSuggestions and logSearch.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val delay: Long = 500 // 0.5 seconds delay
    private var searchRunnable: Runnable? = null

    /**
     * Set just before a tapped suggestion calls setQuery with submit true. That call fires
     * onQueryTextChange and then onQueryTextSubmit, and this flag makes the change handler return
     * early so the suggestion list is not rebuilt. The submit handler clears it.
     */
    private var isSuggestionClick = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentSearchBinding.inflate(
            inflater, container, false
        )
        // Lets LiveData bound in the layout update while the fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun setUpActivityUI() {
        super.setUpActivityUI()
        context.leftTopButtonVisibility(View.VISIBLE)

        setTopHeaderElevation(0f)
        // The search view belongs to the activity and outlives this fragment, so its listeners are
        // removed before leaving. Otherwise later typing would still call into this fragment.
        context.leftButtonClickListener {
            // With saveState false, onDestroyView clears the shared query when this fragment goes.
            saveState = false
            (context as MainActivity).binding.search.apply {
                setOnQueryTextListener(null)
                setOnQueryTextFocusChangeListener(null)
            }

            dropAndNavigate(
                CategoryFragment().apply {
                    arguments = Bundle().apply {
                        putInt("category_level", 0)
                    }
                }
            )
        }
        (context as MainActivity).binding.apply {
            search.apply {
                visibility = View.VISIBLE
                queryHint = getSearchHint()
            }
        }
        // The tracked screen follows the mode: the results screen or the suggestion screen.
        if (isSearchResults){
            AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.Search)
        } else{
            AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.VisualSearch)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads isSearchResults from the arguments before the base setup and the rest of this
        // method use it.
        getArgs()
        super.onViewCreated(view, savedInstanceState)
        (context as MainActivity).binding.apply {
            search.apply {
                visibility = View.VISIBLE
                queryHint = getSearchHint()
            }
        }
        // The factory builds a SearchViewModel with no arguments. It is scoped to this fragment's
        // ViewModelStore.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return SearchViewModel() as T
            }
        })[SearchViewModel::class.java]
        binding.viewModel = viewModel


        setPageRcv()

        // Each event is a pair whose second value is a payload cast to the type that event
        // carries.
        viewModel.onSearchPageEventsLiveData.observe(viewLifecycleOwner) {
            when (it.first) {
                SearchPageEvents.OnSearchSuggestion -> {
                    // Set before setQuery so that the submit reaches onSearch(query) without the
                    // text-change handler refreshing suggestions.
                    isSuggestionClick = true

                    (context as MainActivity).binding.search.setQuery(
                        it.second as String,
                        true
                    )
                }
                BaseListPageEvents.OnSeeAllFiltersClick -> {
                    showAllFilters(viewModel, AlgoliaSearchModel.AlgoliaPage.Search)
                }
                SearchPageEvents.OnEmptySearchResult -> {
                    setEmptyResultUI()
                }
                SearchPageEvents.OnUpdateUI -> {
                    updateUIAfterEmptySearch()
                }
                SearchPageEvents.OnSeeAllMostBoughtProducts -> {
                    // Runs an ID-based search instead of a text search (see onSearch(objectIds)).
                    onSearch(B2GApplication.instance.algoliaManager.mostBoughtProductIDs)
                }
                SearchPageEvents.OnCrawlerSuggestionsClick -> {
                    handleGenericComponentClick(it.second as String)
                }
            }
        }

        viewModel.generalPageEventLiveData.observe(viewLifecycleOwner) {
            when (it.first) {
                Product.ProductEvents.OnAddToFavorite -> {
                    viewModel.addFav(it.second as Product)
                }
                Product.ProductEvents.OnRemoveFromFavorite -> {
                    viewModel.removeFav(it.second as Product)
                }
                Product.ProductEvents.OnProductClick -> {
                    onProductEvent(Product.ProductEvents.OnProductClick, it.second)
                }
                Product.ProductEvents.OnOfferClick -> {
                    onProductEvent(Product.ProductEvents.OnOfferClick, it.second)
                }
                Product.ProductEvents.OnSeeSimilar -> {
                    onProductEvent(Product.ProductEvents.OnSeeSimilar, it.second)
                }
                Product.ProductEvents.OnOpenAgeAgreementFragment -> {
                    onOpenAgeFragment(it.second as AgeAgreementBSF)
                }
                Product.ProductEvents.OnOpenAgeAgeVerificationFragment -> {
                    onOpenAgeFragment(it.second as AgeVerificationBSF)
                }
                Product.ProductEvents.OnOpenAgeAgeRestrictionFragment -> {
                    onOpenAgeFragment(it.second as AgeRestrictionBSF)
                }
                Product.ProductEvents.OnEnergyLabelClick -> {
                    onProductEvent(Product.ProductEvents.OnEnergyLabelClick, it.second)
                }
                Product.ProductEvents.OnEnergyDataSheetClick -> {
                    onProductEvent(Product.ProductEvents.OnEnergyDataSheetClick, it.second)
                }
                Product.ProductEvents.OnOpenBlockInfoFragment -> {
                    openProductBlockInfoConfirmationFragment(it.second as ConfirmationBSF)
                }
                Product.ProductEvents.OnStartAgeAgeAgeVerification -> {

                    openAgeVerification(it.second as String)
                }
                CartEvents.OnCartLoaded -> {
                    // Reloads with the current query, as suggestions unless results are showing.
                    updatePageItems((context as MainActivity).binding.search.query.toString(), !isSearchResults)
                }
                CartEvents.OnAgeVerificationFinished -> {
                    viewModel.getCart()
                }
            }
        }

        addListenersToSearch()

        // Loads the page in results mode, when there are no arguments, or when
        // search_category_init is false or absent. Otherwise it expands the search view, which
        // requests focus, and the focus listener then fills the suggestions. onDestroyView sets
        // search_category_init to false, so returning to this fragment loads the page instead of
        // expanding again.
        if (isSearchResults || (arguments == null || !requireArguments().getBoolean("search_category_init"))) {
            isRestored = getState(viewModel)
            // The flags line up with updatePageItems: suggestions off, an empty query, and
            // isRestored as the third flag so restored items can be kept.
            viewModel.populatePageItems(*arrayOf(false, "", isRestored, true))
        } else {
            (context as MainActivity).binding.search.isIconified = false
        }

    }

    override fun revertMainUIChanges() {
        super.revertMainUIChanges()

        // Puts back the header elevation that setUpActivityUI set to 0 and hides the shared search
        // view.
        setTopHeaderElevation(2f)

        (context as MainActivity).binding.apply {
            search.visibility = View.GONE
        }

    }

    override fun setEmptyResultUI() {

        // Takes index 1 of parentSearch to be the result list and swaps it for the empty screen. A
        // second call removes the previous empty view instead.
        binding.parentSearch.removeViewAt(1)

        // A height of 0 together with the top and bottom constraints makes the view fill the space
        // from below the search and filter row to the bottom of the parent.
        val emptyParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            0
        )
        emptyParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        emptyParams.topToBottom = binding.containerSearchAndFilterSearch.id


        emptyScreenView = EmptyScreenView.getEmptyScreenView(
            context,
            String.format(
                context.getString(R.string.text_search_empty_title),
                (context as MainActivity).binding.search.query ?: ""
            ),
            context.getString(R.string.text_search_empty_subtitle),
            true
        )

        emptyScreenView?.layoutParams = emptyParams

        binding.parentSearch.addView(emptyScreenView)
    }

    private fun updateUIAfterEmptySearch() {
        // Acts only when the empty view is at index 1. rcvSearch keeps its own ConstraintLayout
        // params, so addView puts it back in place.
        if (emptyScreenView != null && binding.parentSearch.getChildAt(1) == emptyScreenView) {
            binding.parentSearch.removeViewAt(1)
            binding.parentSearch.addView(binding.rcvSearch)
        }
    }

    override fun setState() {
        val parcelablePageItems = viewModel.pageItems.filterIsInstance<ParcelablePageItem>()
        // With no parcelable items, nothing is saved and super.setState is not called, so any
        // earlier bundle stays as it was.
        if (parcelablePageItems.isNotEmpty()) {
            super.setState()

            bundleState?.putSerializable("page_items", ArrayList(parcelablePageItems))
            bundleState?.putSerializable(
                "top_product_filters",
                ArrayList(viewModel.filters.filterIsInstance<Parcelable>())
            )
            bundleState?.putInt(
                "visible_item_position",
                (binding.rcvSearch.layoutManager as? GridLayoutManager)?.findFirstVisibleItemPosition()
                    ?: 0
            )
            bundleState?.putParcelable(
                "algolia_search_model",
                viewModel.algoliaSearchModel
            )
            // The layout manager state is kept both in rcvState and in the bundle.
            rcvState = binding.rcvSearch.layoutManager?.onSaveInstanceState()
            bundleState?.putParcelable("rcv_state", rcvState)
        }
    }

    override fun getArgs() {
        isSearchResults = arguments?.getBoolean("category_search_results") ?: false
    }

    override fun setListeners() {
        super.setListeners()
        binding.rcvSearch.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The page is zero-based, so page + 1 == totalPages means the last page is loaded.
                // Paging runs only on downward scrolls before that page.
                val totalPages: Int = viewModel.algoliaSearchModel.totalPages
                if (totalPages != viewModel.algoliaSearchModel.page + 1 && dy > 0) {

                    // This cast also succeeds for a GridLayoutManager, which is a subclass of
                    // LinearLayoutManager.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val pageItems: ArrayList<PageItem> = viewModel.pageItems


                    // Load the next page when scrolling near the end of the list
                    if (pageItems.size - 40 <= layoutManager.findLastCompletelyVisibleItemPosition()) {
                        // Example: with 100 items, a last fully visible position of 60 or more
                        // triggers the fetch. It is skipped while a fetch is running or in
                        // suggestion mode.
                        if (!viewModel.fetching && isSearchResults) viewModel.getProductsFromAlgolia()
                    }
                }
            }
        })
    }

    /**
     * The guard skips the listener when focus arrives before viewModel is assigned. On focus in
     * suggestion mode, the suggestions are rebuilt for the current query.
     */
    private fun addListenersToSearch() {
        (context as MainActivity).binding.search.setOnQueryTextFocusChangeListener { _, focus ->
            if (focus && ::viewModel.isInitialized) {
                (context as MainActivity).binding.search.showKeyboard(context)
                if (!isSearchResults) {
                    viewModel.populatePageItems(
                        *arrayOf(
                            true,
                            (context as MainActivity).binding.search.query.toString(),
                            false,
                            false
                        )
                    )
                }
            }
        }

        (context as MainActivity).binding.search.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                // Returning true marks the submit as handled by this listener. Empty or null
                // queries only clear the flag.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    if (isSuggestionClick) {
                        isSuggestionClick = false
                    }
                    if (!query.isNullOrEmpty()) onSearch(query)
                    return true
                }

                // A null newText only cancels the pending runnable and clears the crawlers. Blank
                // text still rebuilds the suggestions but schedules nothing.
                override fun onQueryTextChange(newText: String?): Boolean {
                    if (isSuggestionClick) return true
                    // Remove previous search runnable if it exists
                    searchRunnable?.let { handler.removeCallbacks(it) }

                    viewModel.searchCrawlers.clear()

                    newText?.let {

                    if (isSearchResults) {
                        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.VisualSearch)
                    }
                    // Any edit returns to suggestion mode, so the results-only paging in
                    // setListeners stops.
                    isSearchResults = false;

                    if (newText.isNotBlank()) {
                        // Create new search runnable
                        searchRunnable = Runnable {
                            viewModel.addCrawlerSuggestions(
                                newText
                            )
                            AnalyticsHelper.logSearch(
                                newText,
                                AnalyticsHelper.SearchArea.VisualSearch
                            )
                        }

                        // Post the new runnable with delay
                        handler.postDelayed(searchRunnable!!, delay)
                    }

                    // Suggestions are rebuilt at once for every change; only the crawler
                    // suggestions and the log entry wait for the debounce.
                    viewModel.populatePageItems(
                        *arrayOf(
                            true,
                            newText,
                            false,
                            false
                        )
                    )
                }

                    return true
                }
            }
        )
    }

    /**
     * Ignored while a fetch is running. Otherwise it records the query in latest searches,
     * switches to results mode, resets the search model, and sets the text while clearing any ID
     * filter.
     */
    private fun onSearch(query: String) {

        if (viewModel.fetching) {
            return
        }
        AnalyticsHelper.logSearch(query, AnalyticsHelper.SearchArea.SearchResultPage)
        (context as MainActivity).binding.search.hideKeyboard()
        viewModel.latestSearch.addLatestSearchItem(query)
        isSearchResults = true
        viewModel.algoliaSearchModel.resetSearchModel(true)
        viewModel.algoliaSearchModel.search = query
        viewModel.algoliaSearchModel.objectIDs = ""
        viewModel.populatePageItems(*arrayOf(false, "", false, true))
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.Search)
    }

    /**
     * Example: ["12", "34"] gives objectID:"12" OR objectID:"34", while an empty list gives an
     * empty string. The search text is cleared, so only the IDs select products.
     */
    private fun onSearch(objectIds: ArrayList<String>) {

        if (viewModel.fetching) {
            return
        }
        (context as MainActivity).binding.search.hideKeyboard()
        isSearchResults = true
        viewModel.algoliaSearchModel.apply {
            resetSearchModel(true)
            search = ""
            this.objectIDs =
                objectIds.joinToString(" OR ") { "objectID:\"${it}\"" }
        }
        viewModel.populatePageItems(*arrayOf(false, "", false, true))
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.Search)
    }

    private fun updatePageItems(query: String, isSearchSuggestions: Boolean)
    {
        viewModel.algoliaSearchModel.apply {
            val ids = objectIDs
            // An ID-based search is kept only in results mode. ids is read before
            // resetSearchModel, so the value survives whatever the reset clears.
            val isIdSearch = !isSearchSuggestions && !ids.isNullOrEmpty()
            resetSearchModel(true)
            // Example: in results mode after "see all most bought", the IDs are kept and the text
            // is empty. In suggestion mode the query is used and the IDs are dropped.
            search = if (isIdSearch) "" else query
            objectIDs = if (isIdSearch) ids else ""
        }
        viewModel.populatePageItems(*arrayOf(isSearchSuggestions, query, false, true))
    }

    override fun setPageRcv() {
        // Adds the spacing decoration only once, so repeated calls don't stack it.
        if (binding.rcvSearch.itemDecorationCount < 1) {
            binding.rcvSearch.addItemDecoration(
                GridItemDecoration(
                    12f,
                    viewModel.pageItems,
                    context
                )
            )
        }
    }

    override fun clearRcvAdapters() {
        binding.rcvSearch.adapter = null
        binding.rcvSearchFilters.adapter = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Written back so that getArgs restores the mode on recreation and the init branch in
        // onViewCreated doesn't expand the search view again.
        arguments?.putBoolean("category_search_results", isSearchResults)
        arguments?.putBoolean("search_category_init", false)
        // Clears the shared query when the state is already saved or when leaving through the left
        // button. The text-change listener, if still attached, then sees an empty string.
        if (isStateSaved || !saveState) (context as MainActivity).binding.search.setQuery(
            "",
            false
        )
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Returning from age verification takes priority. isRestored then stays set, so the next
        // resume still skips one reload.
        if(B2GApplication.instance.isAgeVerificationReturn){
            viewModel.createUpdateUser()
        }
        else if (isRestored) {
            isRestored = false
        }
        else{
            // Reloads on resume with the current query, as suggestions unless results were
            // showing; a page just restored from saved state is kept as it is.
            updatePageItems((context as MainActivity).binding.search.query.toString(), !isSearchResults)
        }
    }
}
