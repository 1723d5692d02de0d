/*
 * Lists products that cannot be ordered in a bottom sheet, and lets the user remove single lines,
 * delete all, start age verification or undo. The view model feeds two LiveData streams. Page
 * events become listener callbacks and basket updates. Of the general product events, only
 * OnSeeSimilar is acted on, by navigating to a product list. ProductAmountChangedEvent from the
 * EventBus removes the matching row and closes the sheet once no products remain. The subscription
 * is held only between onStart and onStop.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.FragmentNotAvailableProductsBinding
import dk.telvetro.bilkatogo.model.AlgoliaSearchModel
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.ui.NotAvailableProductsPageEvent
import dk.telvetro.bilkatogo.ui.ProductAmountChangedEvent
import dk.telvetro.bilkatogo.ui.activity.BaseActivity
import dk.telvetro.bilkatogo.ui.listener.NotAvailableProductsPageListener
import dk.telvetro.bilkatogo.ui.viewmodel.NotAvailableProductsViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NotAvailableProductsBSF : BaseBSF() {

    private lateinit var listener: NotAvailableProductsPageListener
    private lateinit var viewModel: NotAvailableProductsViewModel
    private val binding
        get() = _binding as FragmentNotAvailableProductsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotAvailableProductsBinding.inflate(inflater, container, false)
        // Lets LiveData used in the layout's binding expressions refresh the views.
        binding.lifecycleOwner = this
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return NotAvailableProductsViewModel() as T
                }
            }).get(NotAvailableProductsViewModel::class.java)

        binding.viewModel = viewModel
        // setContent reads the view model, so it must run after viewModel is assigned above.
        setContent()
        setListeners()
        viewModel.notAvailableProductsPageEventLiveData.observe(viewLifecycleOwner) {

            when (it.first) {

                NotAvailableProductsPageEvent.OnDeleteAll -> {
                    listener.onNotAvailableProductsEvent(NotAvailableProductsPageEvent.OnDeleteAll)
                    dismiss()
                }

                NotAvailableProductsPageEvent.OnDeleteProduct -> {
                    // For this event the payload must be a Product; any other type makes the cast
                    // throw.
                    val product = it.second as Product
                    // The amount is read before it is set to zero, so changeLineCount gets the
                    // line's previous count, e.g. 3 rather than 0.
                    val count = B2GApplication.instance.customer.basketManager.getAmountForProduct(
                        product.id
                    )
                    B2GApplication.instance.customer.basketManager.updateAmountForProduct(
                        productId = product.id,
                        amount = 0
                    )
                    viewModel.changeLineCount(product, count)
                }

                NotAvailableProductsPageEvent.OnStartAgeVerification -> {
                }

                NotAvailableProductsPageEvent.OnSeeProductAlternative -> {
                }
            }
        }


        viewModel.generalPageEventLiveData.observe(viewLifecycleOwner) { result ->
            // Open a list of similar products, leaving out the current one
            if (result.first == Product.ProductEvents.OnSeeSimilar) {
                // The payload is expected to hold type, name and number at indexes 0 to 2. For
                // example, ["T", "N", "42"] becomes the filter productType:"T" plus NOT
                // objectID:"42", so the current product is excluded from its own similar list.
                val productDetail = result.second as Array<String>
                val productType = productDetail[0]
                val productName = productDetail[1]
                val productNumber = productDetail[2]
                val bundle = Bundle()
                val productListFragment = ProductListFragment()
                val algoliaSearchModel = AlgoliaSearchModel()
                algoliaSearchModel.addFilter("productType:\"$productType\"")
                algoliaSearchModel.objectIDs = "NOT objectID:\"$productNumber\""
                bundle.putParcelable("algolia_search_model", algoliaSearchModel)
                // The sheet's product name fills the similar_to string resource for the list
                // title.
                bundle.putString("title", requireContext().resources.getString(R.string.similar_to, productName))
                bundle.putString("plpType", "similarProducts")
                bundle.putString("product_id", productNumber)
                productListFragment.arguments = bundle
                dismiss()
                (context as BaseActivity).navigate(productListFragment)
            }
        }
    }

    private fun setContent() {
        binding.txtNotAvailableProductsTitle.text = requireContext().getString(R.string.not_available_products_title)
        binding.txtNotAvailableProductsText.text = requireContext().getString(R.string.unavailable_products_text)
        binding.btnDeleteAll.text = requireContext().getString(R.string.delete_all_and_continue)
        // The age verification button text changes only when restricted products exist; otherwise
        // it keeps the layout's text.
        if (viewModel.hasAgeRestrictionProducts())
            binding.btnAgeVerification.text = requireContext().getString(R.string.verify_your_age)
    }

    @Subscribe
    fun onProductAmountChanged(event: ProductAmountChangedEvent) {
        // Tells the adapter that the row for the event's product is gone. The view model's
        // products list decides whether anything is left.
        viewModel.adapter.notifyItemRemoved(viewModel.adapter.getItemIndex(event.product.id, 0L))
        // With the list empty (size below 1) there is nothing left to act on, so the sheet closes.
        if (viewModel.products.size < 1) {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so basket changes that happen while the sheet is stopped
        // are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // Detaches the adapter before the view is destroyed, so the RecyclerView no longer holds a
        // reference to it.
        binding.rcvNotAvailableProducts.adapter = null
        super.onDestroyView()
    }

    override fun setListeners() {
        // The listener is notified before the sheet dismisses itself.
        binding.btnAgeVerification.setOnClickListener {
            listener.onNotAvailableProductsEvent(NotAvailableProductsPageEvent.OnStartAgeVerification)
            this.dismiss()
        }
        binding.btnDeleteAll.setOnClickListener {
            // Deletion goes through the view model. The listener is told and the sheet closes only
            // when the view model emits OnDeleteAll.
            viewModel.deleteNotAvailableProducts()
        }
        // Undo only closes the sheet and sends nothing to the listener.
        binding.btnUndo.setOnClickListener {
            this.dismiss()
        }
    }

    fun setPageListener(listener: NotAvailableProductsPageListener) {
        this.listener = listener
    }
}
