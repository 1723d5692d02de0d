/*
 * Shows a notice for an address that has no home delivery and turns the view model's page events
 * into listener callbacks and dismissal. The view model is built lazily and then bound into the
 * layout in onViewCreated. Events are read from pageEvent while the view is alive. The listener is
 * optional: it has to be set with setListener before an event arrives, or that event's callback is
 * skipped.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dk.telvetro.bilkatogo.databinding.FragmentHdAddressUnavailableBinding
import dk.telvetro.bilkatogo.ui.UnAvailableHDAddressPageEvents
import dk.telvetro.bilkatogo.ui.listener.UnAvailableHDAddressBSFPageListener
import dk.telvetro.bilkatogo.ui.viewmodel.UnAvailableHDAddressViewModel

class UnAvailableHDAddressBSF : BaseBSF() {

    /**
     * The factory ignores the requested class and always returns a new
     * UnAvailableHDAddressViewModel, so the unchecked cast holds only because the class passed to
     * get is that same type.
     */
    private val viewModel: UnAvailableHDAddressViewModel by lazy {
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return UnAvailableHDAddressViewModel() as T
                }
            }
        ).get(UnAvailableHDAddressViewModel::class.java)
    }

    private var listener : UnAvailableHDAddressBSFPageListener? = null
    /**
     * Casts the shared _binding to this layout's type; reading it before onCreateView has assigned
     * _binding, or while it is null, throws.
     */
    private val binding: FragmentHdAddressUnavailableBinding
        get() = _binding!! as FragmentHdAddressUnavailableBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHdAddressUnavailableBinding.inflate(inflater, container, false)
        // Lets LiveData used in the layout's binding expressions refresh the views while this
        // fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        viewModel.pageEvent.observe(viewLifecycleOwner) {
            // Only the event in it.first is used. OnGetNotifiedForZipcode passes the listener a
            // web address and leaves the sheet open. OnSelectAnotherDeliveryForm notifies the
            // listener before dismissing. OnCancel dismisses without notifying anyone.
            when (it.first) {
                UnAvailableHDAddressPageEvents.OnGetNotifiedForZipcode -> {
                    listener?.onUnavailableHDAddressEvent(UnAvailableHDAddressPageEvents.OnGetNotifiedForZipcode, "https://www.grocer.example/inspiration/om-os/hjemmelevering")
                }
                UnAvailableHDAddressPageEvents.OnSelectAnotherDeliveryForm -> {
                     listener?.onUnavailableHDAddressEvent(UnAvailableHDAddressPageEvents.OnSelectAnotherDeliveryForm)
                    dismiss()
                }
                UnAvailableHDAddressPageEvents.OnCancel -> dismiss()
            }
        }
    }

    fun setListener(listener : UnAvailableHDAddressBSFPageListener) {
        this.listener = listener
    }
}
