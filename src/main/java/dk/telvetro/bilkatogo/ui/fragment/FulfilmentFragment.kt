/*
 * Drives a delivery-address selection screen from a FulfilmentViewModel that posts events as pairs
 * of an event and an optional payload. onViewCreated gets the view model, copies the bundle
 * arguments into it and then observes two LiveData streams. Page events switch the progress
 * indicator, navigate or open bottom sheets. Cart events decide where to go once the cart has
 * reloaded after an address is picked. Zipcode and address-wash bottom sheets report back through
 * listeners that either update the view model or navigate.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.content.Intent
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
import dk.telvetro.bilkatogo.databinding.FragmentFulfilmentBinding
import dk.telvetro.bilkatogo.model.CartEvents
import dk.telvetro.bilkatogo.model.CustomerAddressModel
import dk.telvetro.bilkatogo.model.ZipcodeInfo
import dk.telvetro.bilkatogo.ui.AddressWashPageEvents
import dk.telvetro.bilkatogo.ui.FulfilmentPageEvents
import dk.telvetro.bilkatogo.ui.ZipcodePageEvents
import dk.telvetro.bilkatogo.ui.activity.LoginActivity
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.listener.AddressWashPageListener
import dk.telvetro.bilkatogo.ui.listener.ProductErrorListener
import dk.telvetro.bilkatogo.ui.viewmodel.FulfilmentViewModel

class FulfilmentFragment : BaseFragment() {
    /**
     * The getter throws if it is read before onCreateView sets _binding or after the base class
     * clears it. The cast expects the base field to hold this fragment's binding type.
     */
    private val binding get() = _binding!! as FragmentFulfilmentBinding
    private lateinit var viewModel: FulfilmentViewModel
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFulfilmentBinding.inflate(inflater, container, false)
        // With a lifecycle owner set, LiveData used by data-binding expressions in the layout can
        // update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun setUpActivityUI() {
        super.setUpActivityUI()
        setPageTitle(context.getString(R.string.delivery_form))
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.StoreSelection)
        // The top-left button is only made visible when a cart exists; otherwise its visibility is
        // left unchanged.
        if (B2GApplication.instance.customer.basketManager.cart != null) {
            context.leftTopButtonVisibility(View.VISIBLE)
        }
        fullScreenFragment(headerGone = false, bottomNavGone = true)
    }

    //get arguments
    private fun getArgs() {
        // This writes into viewModel, so it must run after viewModel is assigned. Missing strings
        // become "" rather than null. On older APIs the safe cast turns a parcelable of another
        // type into null.
        arguments?.let { bundle ->
            viewModel.zipcodeInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "InfoZipcode", ZipcodeInfo::class.java
                )
            } else {
                @Suppress("DEPRECATION") bundle.getParcelable<Parcelable>("InfoZipcode") as? ZipcodeInfo
            }
            viewModel.previousScreen = bundle.getString("previousScreen") ?: ""
            viewModel.couponInfo = bundle.getString("coupon") ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory always builds a FulfilmentViewModel with no arguments. ViewModelProvider
        // scoped to this fragment only calls create when it has no stored instance, and getArgs
        // still overwrites that instance's fields every time the view is created.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST") return FulfilmentViewModel() as T
            }
        })[FulfilmentViewModel::class.java]
        getArgs()
        binding.viewModel = viewModel
        setListeners()
        viewModel.fulfilmentPageLiveData.observe(viewLifecycleOwner) {
            when (it.first) {
                FulfilmentPageEvents.OnShowProgress -> {
                    setProgressVisible(true)
                }

                FulfilmentPageEvents.OnAddressSelectFailed -> {
                    setProgressVisible(false)
                }

                // Inside LoginActivity, picking an address leaves the login flow at once. Anywhere
                // else it sets the flags and reloads the cart, and the cart observer below then
                // chooses the next screen.
                FulfilmentPageEvents.OnAddressSelected -> {
                    if (context is LoginActivity) {
                        setProgressVisible(false)
                        onAddressSavedInLoginFlow()
                    } else {
                        B2GApplication.instance.customer.hasFavoritesChanged = true
                        shouldOpenPickUpTimeSelection = true
                        viewModel.getCart()
                    }
                }

                FulfilmentPageEvents.OnZipcodeClick -> {
                    onEditZipcode()
                }

                FulfilmentPageEvents.OnProductError -> {
                    val errorSheet = ProductErrorBSF()
                    errorSheet.setPropertySelectListener(object : ProductErrorListener {
                        override fun goToBasket() {
                            navigate(BasketFragment())
                        }
                    })

                    val bundle = Bundle().apply {
                        // The payload is cast straight to String, so this event must be posted
                        // with a String message.
                        putString("errorMessage", it.second as String)
                    }
                    errorSheet.arguments = bundle
                    errorSheet.show(childFragmentManager, errorSheet.tag)
                }
                FulfilmentPageEvents.GoToAddHDAddress -> {
                    navigate(HDAddressFragment())
                }
                // This event's payload must be a CustomerAddressModel, or the cast throws.
                FulfilmentPageEvents.ShowAddressWashResult -> showAddressWashBSF(it.second as CustomerAddressModel)
                FulfilmentPageEvents.OnOpenSignupForZipcode -> navigate(GeneralWebViewFragment().apply { arguments = Bundle().apply { putString("web_url","https://www.grocery.example/inspiration/about/home-delivery") } })
                else-> {}
            }
        }

        // Only a finished cart load leaves the screen. If the cart changed and previousScreen
        // equals the Checkout screen value, the back stack drops to BasketFragment. A changed cart
        // from any other screen, or an unchanged cart, just goes back. Any other event is ignored.
        viewModel.generalPageEventLiveData.observe(viewLifecycleOwner) {
            if (it.first == CartEvents.OnCartLoaded) {
                setProgressVisible(false)
                if (B2GApplication.instance.customer.basketManager.hasCartChanged) {
                    if (viewModel.previousScreen == AnalyticsHelper.ScreenClass.Checkout.value) dropAndNavigate(
                        BasketFragment()
                    )
                    else context.goBack()
                } else context.goBack()
            } else if (it.first == CartEvents.OnCartLoadFail) setProgressVisible(false)
        }
        // If there was no ZipcodeInfo argument, or it failed the cast, the zipcode is checked
        // first. Otherwise pickup addresses load straight away.
        if (viewModel.zipcodeInfo == null) viewModel.checkZipcode()
        else viewModel.getAvailablePickUpAddresses()
    }

    // when address saved from Login Flow
    private fun onAddressSavedInLoginFlow() {
        // A new MainActivity is started and the current activity is finished, so back navigation
        // cannot return to the login screen.
        startActivity(Intent(context, MainActivity::class.java))
        context.finish()
    }

    private fun showAddressWashBSF(address: CustomerAddressModel) {
        val bsf = AddressWashBSF()
        val listener = object : AddressWashPageListener {
            override fun onAddressWashEvent(event: AddressWashPageEvents, arg: Any?) {
                when (event) {
                    AddressWashPageEvents.OnEditAddress -> {
                        navigate(HDAddressFragment())
                    }

                    AddressWashPageEvents.GoToBasket -> {
                        bsf.dismiss()
                        navigate(BasketFragment())
                    }

                    AddressWashPageEvents.OnAddressSaved -> {
                        // Any host other than MainActivity is treated as the login flow.
                        if (context is MainActivity) context.goBack()
                        else onAddressSavedInLoginFlow()
                    }

                    AddressWashPageEvents.OnCancel -> {
                        bsf.dismiss()
                    }
                    else-> {}
                }
            }
        }
        bsf.setListener(listener)
        bsf.arguments = Bundle().apply { putParcelable("Address", address) }
        bsf.show(childFragmentManager, bsf.tag)
    }

    override fun onDestroyView() {
        // This runs before super.onDestroyView, while the binding can still be read, so the
        // RecyclerView drops its adapter when the view is torn down.
        binding.rcvAddress.adapter = null
        super.onDestroyView()
    }

    // open edit zipcode page
    private fun onEditZipcode() {
        val bsf = ZipcodeBSF()
        val listener = object : ZipcodeBSF.ZipcodeListener {
            override fun onZipcodeEvent(event: ZipcodePageEvents, arg: Any?) {
                when (event) {
                    ZipcodePageEvents.OnZipcodeExists -> {
                        // Only an existing zipcode is acted on. It replaces the view model's
                        // zipcode, reloads pickup addresses for it and closes the sheet. Any other
                        // event leaves the sheet open.
                        viewModel.zipcodeInfo = arg as ZipcodeInfo
                        viewModel.getAvailablePickUpAddresses()
                        bsf.dismiss()
                    }
                    else -> {}
                }
            }
        }
        bsf.setZipcodeListener(listener)
        bsf.show(childFragmentManager, bsf.tag)
    }

}
