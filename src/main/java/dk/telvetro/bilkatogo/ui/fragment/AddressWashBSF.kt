/*
 * Shows a bottom sheet that compares the customer's current address with a suggested one, and
 * routes the user's choices to an AddressWashPageListener. The address passed in the arguments
 * goes into an AddressWashViewModel, which the layout is bound to. The fragment then observes the
 * view model's pageEvent pairs and acts on each one: it dismisses itself, forwards the event and
 * its payload to the listener, or opens a child sheet for product errors or an unavailable
 * home-delivery address. Events are only delivered if setListener has been called.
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
import dk.telvetro.bilkatogo.databinding.FragmentAddressWashBinding
import dk.telvetro.bilkatogo.model.CustomerAddressModel
import dk.telvetro.bilkatogo.ui.AddressWashPageEvents
import dk.telvetro.bilkatogo.ui.UnAvailableHDAddressPageEvents
import dk.telvetro.bilkatogo.ui.listener.AddressWashPageListener
import dk.telvetro.bilkatogo.ui.listener.ProductErrorListener
import dk.telvetro.bilkatogo.ui.listener.UnAvailableHDAddressBSFPageListener
import dk.telvetro.bilkatogo.ui.viewmodel.AddressWashViewModel

class AddressWashBSF: BaseBSF() {

    /**
     * Stays null until setListener is called, and every forward uses ?., so events are silently
     * dropped without a listener.
     */
    internal var listener: AddressWashPageListener? = null

    private lateinit var viewModel: AddressWashViewModel

    /**
     * Throws NullPointerException while _binding is null, so it is only usable after onCreateView
     * has assigned it.
     */
    private val binding get() = _binding!! as FragmentAddressWashBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAddressWashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The "Address" argument is read with the typed getParcelable on API 33 and newer, and
        // with an untyped read plus a safe cast on older versions. A missing bundle or a value of
        // another type gives a null address.
        val address = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable("Address", CustomerAddressModel::class.java) else it.getParcelable<Parcelable>(
                "Address"
            ) as? CustomerAddressModel
        }

        // The factory hands the address to the view model's constructor. ViewModelProvider reuses
        // an existing instance for this fragment, so on recreation the factory is skipped and the
        // first address is kept.
        viewModel = ViewModelProvider( this, object: ViewModelProvider.Factory {
            override fun <T: ViewModel> create( aClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return AddressWashViewModel( address ) as T
            }
        })[AddressWashViewModel::class.java]
        binding.viewModel = viewModel

        setListeners()

        // Each event is a pair: first is the AddressWashPageEvents value and second is an optional
        // payload. Observing with viewLifecycleOwner ties delivery to the view's lifetime.
        viewModel.pageEvent.observe(viewLifecycleOwner) {
            when (it.first) {
                AddressWashPageEvents.OnCancel -> dismiss()
                AddressWashPageEvents.OnEditAddress -> { listener?.onAddressWashEvent(AddressWashPageEvents.OnEditAddress) }
                AddressWashPageEvents.OnAddressSaved -> {
                    // The payload is forwarded before dismissing, so the listener receives the
                    // saved address while this sheet still exists.
                    listener?.onAddressWashEvent( AddressWashPageEvents.OnAddressSaved, it.second)
                    dismiss()
                }
                AddressWashPageEvents.OnProductError -> {
                    // Going to the basket reports GoToBasket and closes only the error sheet, not
                    // this one.
                    val bsf = ProductErrorBSF().apply {
                        setPropertySelectListener( object: ProductErrorListener {
                            override fun goToBasket() {
                                this@AddressWashBSF.listener?.onAddressWashEvent(AddressWashPageEvents.GoToBasket)
                                this@apply.dismiss()
                            }
                        })
                    }

                    val args = Bundle().apply {
                        // The payload must be a non-null String here, otherwise the cast throws.
                        putString("errorMessage", it.second as String )
                    }

                    bsf.arguments = args
                    bsf.show(childFragmentManager, bsf.tag)
                }

                AddressWashPageEvents.OnHDAddressUnAvailable -> {
                    val bsf = UnAvailableHDAddressBSF().apply { setListener( object: UnAvailableHDAddressBSFPageListener {
                        override fun onUnavailableHDAddressEvent( event: UnAvailableHDAddressPageEvents, arg: Any? ) {
                            when (event) {
                                // Choosing another delivery form is reported upward as OnCancel,
                                // and this address sheet is dismissed.
                                UnAvailableHDAddressPageEvents.OnSelectAnotherDeliveryForm -> {
                                    this@AddressWashBSF.listener?.onAddressWashEvent( AddressWashPageEvents.OnCancel )
                                    this@AddressWashBSF.dismiss()
                                }
                                // The notify request forwards the child's arg unchanged and leaves
                                // both sheets open.
                                UnAvailableHDAddressPageEvents.OnGetNotifiedForZipcode -> { this@AddressWashBSF.listener?.onAddressWashEvent(
                                    AddressWashPageEvents.OnGetNotifiedForZipcode, arg )
                                }
                                else -> {}
                            }
                        }
                    } ) }

                    bsf.show( childFragmentManager, bsf.tag )
                }

                else -> {}
            }
        }

        context?.let {
            // The colours set the suggested address apart from the current one and are skipped if
            // the fragment has no context.
            binding.suggestedAddress.txtTitle.setTextColor( it.getColor(R.color.colorPrimaryBlue))
            binding.currentAddress.txtTitle.setTextColor(it.getColor( R.color.colorDimmed))
        }
    }

    override fun setListeners() {
        super.setListeners()

        // Tapping the current address asks the listener to edit it without dismissing this sheet.
        binding.currentAddress.root.setOnClickListener {
            listener?.onAddressWashEvent(AddressWashPageEvents.OnEditAddress)
        }
    }

    fun setListener( listener: AddressWashPageListener ) { this.listener = listener }
}
