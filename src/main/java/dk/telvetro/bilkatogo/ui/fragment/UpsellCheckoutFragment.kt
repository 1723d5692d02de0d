/*
 * Shows a list of page items before checkout, with a button whose label carries the current basket
 * total and leads to checkout. newInstance packs optional override ids and content into the
 * arguments, and getArgs copies them into the view model when the view is created. Product, age
 * and block events from the view model's general live data go to the base-class handlers. The
 * upsell stream starts the pinned-product visibility checks once content has loaded, or navigates
 * to checkout. Event bus events refresh the button text, and pause and stop reset the
 * view-tracking state so impressions can fire again.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.FragmentUpsellCheckoutBinding
import dk.telvetro.bilkatogo.model.AdhesePinnedProductsItem
import dk.telvetro.bilkatogo.model.CartEvents
import dk.telvetro.bilkatogo.model.GenericAdheseContent
import dk.telvetro.bilkatogo.model.ParcelablePageItem
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.uimodel.GridItemDecoration
import dk.telvetro.bilkatogo.ui.ProductAmountChangedEvent
import dk.telvetro.bilkatogo.ui.UpdateOptimisticBasketEvent
import dk.telvetro.bilkatogo.ui.UpsellCheckoutPageEvents
import dk.telvetro.bilkatogo.ui.viewmodel.UpsellCheckoutViewModel
import dk.telvetro.bilkatogo.util.getBasketPriceString
import org.greenrobot.eventbus.Subscribe

class UpsellCheckoutFragment : BaseListFragment() {

    /**
     * Throws if read before onCreateView has assigned _binding, and the cast assumes it holds this
     * fragment's layout binding.
     */
    private val binding get() = _binding!! as FragmentUpsellCheckoutBinding
    private lateinit var viewModel: UpsellCheckoutViewModel

    /**
     * The first onResume only clears this flag, because the scroll listener for that visit comes
     * from OnContentLoaded. Each later resume adds another listener.
     */
    var isFirstLoad = true

    companion object {
        const val ADHESE_OVERRIDE_IDS = "adheseOverrideIds"
        const val GENERIC_ADHESE_CONTENT_LIST = "genericAdheseContentList"

        /**
         * Either list may be null, in which case null is stored under its key and getArgs
         * substitutes an empty list.
         */
        fun newInstance(
            adheseOverrideIds: ArrayList<String>? = null,
            genericAdheseContentList: ArrayList<GenericAdheseContent>? = null
        ): UpsellCheckoutFragment {
            val instance = UpsellCheckoutFragment()
            val args = Bundle()
            args.putStringArrayList(ADHESE_OVERRIDE_IDS, adheseOverrideIds)
            args.putParcelableArrayList(GENERIC_ADHESE_CONTENT_LIST, genericAdheseContentList)
            instance.setArguments(args)
            return instance
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUpsellCheckoutBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The custom factory builds the view model with no arguments. Keying the provider on this
        // fragment returns the same instance while the fragment's view model store lives.
        viewModel = ViewModelProvider(
                this,
                object : ViewModelProvider.Factory {
                    @NonNull
                    override fun <T : ViewModel> create(@NonNull aClass: Class<T>): T {
                        @Suppress("UNCHECKED_CAST")
                        return UpsellCheckoutViewModel() as T
                    }
                })[UpsellCheckoutViewModel::class.java]
        binding.viewModel = viewModel

        // getArgs must run before populatePageItems so the content list and override ids are
        // already on the view model.
        getArgs()
        setPageRcv()
        viewModel.populatePageItems(getState(viewModel))
        setListeners()
        // Each emission is a pair of event type and payload, and the payload is cast to the type
        // the event implies. A mismatched payload throws ClassCastException, except in the
        // tracking call under OnProductClick, which uses a safe cast.
        viewModel.generalPageEventLiveData.observe(viewLifecycleOwner) {
            when (it.first) {
                // Products
                Product.ProductEvents.OnAddToFavorite -> {
                    viewModel.addFav(it.second as Product)
                }
                Product.ProductEvents.OnRemoveFromFavorite -> viewModel.removeFav(it.second as Product)
                Product.ProductEvents.OnProductClick -> {
                    onProductEvent(Product.ProductEvents.OnProductClick, it.second)
                    (it.second as? Product)?.let { product -> viewModel.onAdheseProductClickEvent(product) }
                }
                Product.ProductEvents.OnOfferClick -> onProductEvent(Product.ProductEvents.OnOfferClick, it.second)
                Product.ProductEvents.OnSeeSimilar -> onProductEvent(Product.ProductEvents.OnSeeSimilar, it.second)

                Product.ProductEvents.OnEnergyLabelClick -> onProductEvent(Product.ProductEvents.OnEnergyLabelClick, it.second)
                Product.ProductEvents.OnEnergyDataSheetClick -> onProductEvent(
                        Product.ProductEvents.OnEnergyDataSheetClick,
                        it.second)
                // Age
                Product.ProductEvents.OnOpenAgeAgreementFragment -> {
                    onOpenAgeFragment(it.second as AgeAgreementBSF)
                }
                Product.ProductEvents.OnOpenAgeAgeVerificationFragment -> {
                    onOpenAgeFragment(it.second as AgeVerificationBSF)
                }
                Product.ProductEvents.OnOpenAgeAgeRestrictionFragment -> {
                    onOpenAgeFragment(it.second as AgeRestrictionBSF)
                }
                // Block
                Product.ProductEvents.OnOpenBlockInfoFragment -> openProductBlockInfoConfirmationFragment(
                        it.second as ConfirmationBSF)
                Product.ProductEvents.OnStartAgeAgeAgeVerification -> openAgeVerification(it.second as String)
                // Reloads the cart once age verification reports it has finished.
                CartEvents.OnAgeVerificationFinished -> viewModel.getCart()

                else -> {}
            }
        }
        viewModel.upsellEventLiveData.observe(viewLifecycleOwner) {
            when (it.first as UpsellCheckoutPageEvents) {
                UpsellCheckoutPageEvents.OnContentLoaded -> {
                    // With no content there is nothing to track, so no scroll listener or
                    // pinned-product injection is set up.
                    if (viewModel.genericAdheseContentList.isEmpty()) return@observe
                    addScrollListenerToRcv()
                    viewModel.startAdhesePinnedProductsInjectEvent()
                    // Posting defers the check until after the pending layout, so visible
                    // positions reflect the items just loaded.
                    binding.rcvUpsellCheckout.post {
                        viewModel.checkPinnedProductsPartiallyVisible(
                                viewModel.pageItems,
                                binding.rcvUpsellCheckout.layoutManager as LinearLayoutManager)
                    }
                }

                UpsellCheckoutPageEvents.GoToCheckout -> goToCheckout()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This application-wide flag marks a return from age verification. It is cleared after the
        // user update so the update runs only once per return.
        if (B2GApplication.getInstance().isAgeVerificationReturn) {
            viewModel.createUpdateUser()
            B2GApplication.getInstance().isAgeVerificationReturn = false
        }
        when (isFirstLoad) {
            true -> isFirstLoad = false
            false -> addScrollListenerToRcv()
        }
    }

    override fun setPageRcv() {
        // The count guard keeps the 12.0f spacing decoration from being added twice to the same
        // list.
        if (binding.rcvUpsellCheckout.itemDecorationCount < 1) binding.rcvUpsellCheckout.addItemDecoration(
                GridItemDecoration(12.0f, viewModel.pageItems, context))
    }

    override fun getArgs() {
        val args = arguments
        // Missing arguments or keys fall back to empty lists, so later isEmpty checks never meet
        // null.
        viewModel.genericAdheseContentList = args?.getParcelableArrayList(GENERIC_ADHESE_CONTENT_LIST)
                ?: ArrayList()
        viewModel.adheseOverrideIds = args?.getStringArrayList(ADHESE_OVERRIDE_IDS) ?: ArrayList()
    }

    override fun setUpActivityUI() {
        super.setUpActivityUI()
        val title = context.getString(R.string.are_you_missing_anything)
        setPageTitle(title)
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.Upsell)
        fullScreenFragment(headerGone = false, bottomNavGone = true)
        context.leftTopButtonVisibility(View.VISIBLE)
        context.rightTopButtonVisibility(View.GONE)
        updateButton()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
        // Resetting view tracking on pause lets the content count as viewed again after the next
        // resume.
        viewModel.resetAdheseContentViewTracking()
    }

    override fun onStop() {
        super.onStop()
        // Only the first pinned-products item found is reset. Clearing each product's flag lets
        // its view event fire again the next time it is shown.
        viewModel.genericAdheseContentList.find { it is AdhesePinnedProductsItem }?.apply {
            (this as AdhesePinnedProductsItem).productsData.forEach {
                it.isViewTrackingFired = false
            }
        }
    }

    override fun setState() {
        // Only parcelable items can be written to the bundle. With none, bundleState is cleared so
        // that no stale state is restored.
        val source = viewModel.pageItems.filterIsInstance<ParcelablePageItem>()
        if (source.isNotEmpty()) {
            super.setState()
            bundleState?.apply {
                putSerializable("page_items", ArrayList(source))
                putSerializable("top_product_filters",
                        ArrayList(viewModel.filters.filterIsInstance<Parcelable>()))
                putInt(
                        "visible_item_position",
                        (binding.rcvUpsellCheckout.layoutManager as GridLayoutManager?)?.findFirstVisibleItemPosition() ?: 0)
                putParcelable("algolia_search_model", viewModel.algoliaSearchModel)
            }
            // The layout manager's scroll state is kept both in rcvState and in the bundle under
            // "rcv_state".
            rcvState =
                    (binding.rcvUpsellCheckout.layoutManager)?.onSaveInstanceState()
            bundleState?.putParcelable("rcv_state", rcvState)
        } else {
            bundleState = null
        }
    }

    private fun goToCheckout() {
        dropAndNavigate(CheckoutFragment())
    }

    override fun clearRcvAdapters() {
        // Detaching the adapter releases the list's hold on its items.
        binding.rcvUpsellCheckout.adapter = null
    }

    @Subscribe
    override fun onProductAmountChanged(event: ProductAmountChangedEvent) {
        super.onProductAmountChanged(event)
        updateButton()
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe
    fun onUpdateOptimisticBasket(event: UpdateOptimisticBasketEvent) {
        updateButton()
    }

    private fun updateButton() {
        // The label is built from the format string filled with the current basket price string.
        binding.btnGoToCheckout.text = context.getString(
                R.string.continue_to_payment_with_total,
                getBasketPriceString())
    }

    private fun addScrollListenerToRcv() {
        binding.rcvUpsellCheckout.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The safe cast passes null when the layout manager is not a LinearLayoutManager.
                // The check runs on every scroll callback, once for each listener added.
                viewModel.checkPinnedProductsPartiallyVisible(
                        viewModel.pageItems,
                        (binding.rcvUpsellCheckout.layoutManager as? LinearLayoutManager))
            }
        })
    }
}
