/*
 * Shows the products of one earlier order as a list page. The arguments supply a map of product
 * ids to amounts, an order id and an order date. getArgs must run before the view model factory,
 * because the factory passes that map and id into OrderProductsListViewModel. After the view is
 * created, the fragment adds the grid decoration, fills the view model's items from saved state
 * and observes two event streams, handing product, age-check and filter events to base-class
 * helpers. setState writes the items, filters, map and scroll position into bundleState so the
 * page can be rebuilt later.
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
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.FragmentOrderProductsListBinding
import dk.telvetro.bilkatogo.model.AlgoliaSearchModel
import dk.telvetro.bilkatogo.model.CartEvents
import dk.telvetro.bilkatogo.model.ParcelablePageItem
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.uimodel.GridItemDecoration
import dk.telvetro.bilkatogo.ui.BaseListPageEvents
import dk.telvetro.bilkatogo.ui.OrderProductsListPageEvents
import dk.telvetro.bilkatogo.ui.viewmodel.OrderProductsListViewModel
import dk.telvetro.bilkatogo.util.getOrderDateString
import dk.telvetro.bilkatogo.util.updateBottomNavigationBasketPrice

class OrderProductsListFragment : BaseListFragment() {
    /**
     * Filled from the arguments in getArgs; this same map instance is given to the view model and
     * later written into bundleState by setState.
     */
    private val productsAndAmounts: HashMap<String, Long> = HashMap()
    private lateinit var viewModel: OrderProductsListViewModel
    /**
     * Valid only while _binding is set, from onCreateView until the view is torn down; reading it
     * outside that window throws a NullPointerException.
     */
    private val binding: FragmentOrderProductsListBinding
        get() = _binding!! as FragmentOrderProductsListBinding
    var orderId = ""
    private var orderDate = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOrderProductsListBinding.inflate(inflater, container, false)
        binding.apply {
            lifecycleOwner = this@OrderProductsListFragment
        }
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getArgs()


        // A custom factory is needed because the view model takes constructor arguments;
        // ViewModelProvider calls create only when this owner has no instance yet, so an existing
        // view model keeps the map and id it was first built with.
        viewModel =
            ViewModelProvider(
                this,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(aClass: Class<T>): T {
                        return OrderProductsListViewModel(productsAndAmounts, orderId) as T
                    }
                }
            )[OrderProductsListViewModel::class.java]

        binding.viewModel = viewModel

        setPageRcv()

        // Items are rebuilt from whatever state getState returns, so a restored bundle replaces a
        // fresh load.
        viewModel.populatePageItems(getState(viewModel))
        setListeners()

        // Each event is a pair of key and payload, and the payload is cast to the type that key
        // expects, so a mismatched payload throws ClassCastException; keys not listed are ignored.
        viewModel.generalPageEventLiveData.observe(viewLifecycleOwner) {
            when(it.first) {
                Product.ProductEvents.OnAddToFavorite -> viewModel.addFav(it.second as Product)
                Product.ProductEvents.OnRemoveFromFavorite -> viewModel.removeFav(it.second as Product)
                Product.ProductEvents.OnProductClick -> onProductEvent(Product.ProductEvents.OnProductClick, it.second)
                Product.ProductEvents.OnOfferClick -> onProductEvent(Product.ProductEvents.OnOfferClick, it.second)
                Product.ProductEvents.OnSeeSimilar -> onProductEvent(Product.ProductEvents.OnSeeSimilar, it.second)
                Product.ProductEvents.OnEnergyLabelClick -> onProductEvent(Product.ProductEvents.OnEnergyLabelClick, it.second)
                Product.ProductEvents.OnEnergyDataSheetClick -> onProductEvent(Product.ProductEvents.OnEnergyDataSheetClick, it.second)
                Product.ProductEvents.OnOpenAgeAgreementFragment -> onOpenAgeFragment(it.second as AgeAgreementBSF)
                Product.ProductEvents.OnOpenAgeAgeVerificationFragment -> onOpenAgeFragment(it.second as AgeVerificationBSF)
                Product.ProductEvents.OnOpenAgeAgeRestrictionFragment -> onOpenAgeFragment(it.second as AgeRestrictionBSF)
                Product.ProductEvents.OnOpenBlockInfoFragment -> openProductBlockInfoConfirmationFragment(it.second as ConfirmationBSF)
                Product.ProductEvents.OnStartAgeAgeAgeVerification -> openAgeVerification(it.second as String)
                // Once age verification finishes, the cart is fetched again.
                CartEvents.OnAgeVerificationFinished -> viewModel.getCart()
            }
        }

        viewModel.orderProductsListEventLiveData.observe(viewLifecycleOwner) {
            when(it.first) {
                BaseListPageEvents.OnSeeAllFiltersClick -> showAllFilters(viewModel, AlgoliaSearchModel.AlgoliaPage.Search)
                // Copying the order into the basket changes its total, so the price in the bottom
                // navigation is refreshed.
                OrderProductsListPageEvents.OnOrderCopied -> updateBottomNavigationBasketPrice()
            }
        }
    }

    override fun revertMainUIChanges() {
        super.revertMainUIChanges()

        setTopHeaderElevation(2f)
    }

    override fun setState() {
        // State is saved only when at least one parcelable item exists; otherwise bundleState is
        // cleared so an empty page is not restored.
        if (viewModel.pageItems.filterIsInstance<ParcelablePageItem>().isNotEmpty()) {
            super.setState()
            bundleState?.putSerializable("page_items", ArrayList(viewModel.pageItems.filterIsInstance<ParcelablePageItem>()))
            bundleState?.putSerializable("top_product_filters", ArrayList(viewModel.filters.filterIsInstance<Parcelable>()))
            bundleState?.putSerializable("order_products_id_list", productsAndAmounts)
            bundleState?.putParcelable("algolia_search_model", viewModel.algoliaSearchModel)
            // The layout manager state is kept both in rcvState and in the bundle so the scroll
            // position can be restored.
            rcvState = binding.rcvOpl.layoutManager?.onSaveInstanceState()
            bundleState?.putParcelable("rcv_state", rcvState)
        } else {
            bundleState = null
        }
    }

    override fun setPageRcv() {
        // The check keeps at most one decoration on the list if this runs more than once on the
        // same view; the decoration receives the live pageItems list.
        if (binding.rcvOpl.itemDecorationCount < 1) binding.rcvOpl.addItemDecoration(
            GridItemDecoration(
                12f,
                viewModel.pageItems,
                context
            )
        )
    }

    override fun getArgs() {

        // From API 33 the typed getSerializable overload is used, since the untyped one is
        // deprecated there; a missing or wrongly typed argument gives null and leaves the map
        // empty.
        val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("order_products_id_list", HashMap::class.java) as? HashMap<String, Long>
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("order_products_id_list") as? HashMap<String, Long>
        }

        if (args != null) {
            productsAndAmounts.putAll(args)
        }

        // Missing keys fall back to empty strings, so orderId and orderDate are never null.
        orderId = arguments?.getString("order_id", "") ?: ""
        orderDate = arguments?.getString("order_date", "") ?: ""
    }

    override fun setUpActivityUI() {
        super.setUpActivityUI()

        // The page title is the order date as formatted by getOrderDateString.
        setPageTitle(getOrderDateString(orderDate))
        setTopHeaderElevation(0f)
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.PLP)

        context.leftTopButtonVisibility(View.VISIBLE)
        context.rightTopButtonVisibility(View.VISIBLE)

        setNavBarRightButtonDrawable(R.drawable.baseline_receipt_24,
                R.color.colorPrimaryBlack
        )

        // The right top button behaves like the back button.
        context.rightButtonClickListener {
            onBackButtonPressed()
        }
    }

    override fun onPause() {
        super.onPause()

        viewModel.onPause()
    }

    override fun onDestroyView() {
        // Adapters are detached before the view goes away so the recycler views drop their
        // references to them.
        binding.rcvOpl.adapter = null
        binding.rcvFilters.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // The application-wide flag marks a return from age verification; the user is created or
        // updated once, then the flag is reset so later resumes skip this step.
        if (B2GApplication.instance.isAgeVerificationReturn) {
            viewModel.createUpdateUser()
            B2GApplication.instance.isAgeVerificationReturn = false
        }
    }
}
