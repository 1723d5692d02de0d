/*
 * Runs the page where a customer reviews the home delivery address, delivery comment, door access
 * and recipient name. The view model emits events paired with an item key, and this fragment turns
 * them into navigation or bottom sheets. Each bottom sheet's save callback refreshes the matching
 * item in the view model. The choose button's state is then recomputed from the customer held by
 * the application instance. Choosing either leaves the login flow for the main activity or steps
 * back out of this page.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.FragmentHdAddressInfoBinding
import dk.telvetro.bilkatogo.ui.HDAddressInfoPageEvents
import dk.telvetro.bilkatogo.ui.HDDoorAccessPageEvents
import dk.telvetro.bilkatogo.ui.activity.LoginActivity
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.listener.HDDoorAccessSelectionListener
import dk.telvetro.bilkatogo.ui.viewmodel.HDAddressInfoViewModel

class HDAddressInfoFragment : BaseFragment() {

    /**
     * Casts the base class's shared _binding, so it is valid only between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding as FragmentHdAddressInfoBinding
    private lateinit var viewModel: HDAddressInfoViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentHdAddressInfoBinding.inflate(inflater, container, false)
        // Lets data binding expressions in the layout observe LiveData with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun setUpActivityUI() {
        super.setUpActivityUI()
        fullScreenFragment(false, true)
        context.leftTopButtonVisibility(View.VISIBLE)
        setPageTitle(context.getString(R.string.delivery_address_and_info))
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.HDAddressInfo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the view model exists, because the button state depends only on the customer
        // data, not on the page items.
        shouldEnableChooseButton()

        // The scoped provider calls this factory only when no instance exists yet, so the same
        // view model survives a recreated view.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return HDAddressInfoViewModel() as T
            }
        }).get(HDAddressInfoViewModel::class.java)
        binding.viewModel = viewModel

        // pair.first is the event and pair.second the clicked item's key. Observing with
        // viewLifecycleOwner drops the observer when the view is destroyed.
        viewModel.addressInfoPageEventLiveData.observe(viewLifecycleOwner, Observer { pair ->
            when (pair.first) {
                HDAddressInfoPageEvents.OnCurrentAddressClick -> {
                    navigate(HDAddressFragment())
                }
                HDAddressInfoPageEvents.OnChooseClick -> {
                    // Inside the login flow, choosing ends it by opening MainActivity and
                    // finishing the login activity. Elsewhere this page is popped. If the fragment
                    // revealed is a FulfilmentFragment, that one is popped as well.
                    if (context is LoginActivity) {
                        startActivity(Intent(context, MainActivity::class.java))
                        context.finish()
                    } else {
                        onBackButtonPressed()
                        if (context.getCurrentFragment() is FulfilmentFragment) context.goBack()
                    }
                }
                HDAddressInfoPageEvents.OnAddressInfoItemClick -> {
                    // A key other than these three is ignored.
                    when (pair.second) {
                        "HdOptionItem" -> {
                            openHDCommentSelector()
                        }
                        "HDDoorAccessItem" -> {
                            openDoorAccessSelector()
                        }
                        "recipientName" -> {
                            openRecipientNameEditor()
                        }
                    }
                }
            }
        })

        // Runs after the observer is registered.
        viewModel.populatePageItems()
    }

    private fun openDoorAccessSelector() {
        val bsf = HDDoorAccessBSF().apply {
            setPageListener(object : HDDoorAccessSelectionListener {
                override fun onDoorAccessEvent(event: HDDoorAccessPageEvents, arg: Any?) {
                    when (event) {
                        HDDoorAccessPageEvents.OnDoorAccessOptionSaved -> {
                            // A saved door access option can change whether a door code is still
                            // needed, so the button is re-evaluated.
                            viewModel.updateDoorAccessItem()
                            shouldEnableChooseButton()
                        }
                        HDDoorAccessPageEvents.OnChangeDeliveryForm -> {
                            // Passes dropAndNavigate as the callback for the fulfilment flow. Any
                            // other door access event is ignored.
                            showFulfilment(::dropAndNavigate)
                        }
                        else -> {}
                    }
                }
            })
        }
        bsf.show(childFragmentManager, bsf.tag)
    }

    private fun openHDCommentSelector() {
        val bsf = HomeDeliveryOptionsBSF().apply {
            setOptionSavedListener(object : HomeDeliveryOptionsBSF.HDOptionSelectionListener {
                override fun onOptionSaved() {
                    viewModel.updateHDCommentItem()
                    shouldEnableChooseButton()
                }
            })
        }
        bsf.show(childFragmentManager, bsf.tag)
    }

    private fun openRecipientNameEditor() {
        val bsf = EditTextBSF()
        // Prefills the editor only with a distinct recipient name. If it equals the profile's full
        // name, the editor opens empty.
        val input: String? = getCurrentRecipientName()
        if (input != null) {
            bsf.arguments = Bundle().apply { putString("input_text", input) }
        }
        bsf.setEditTextListener(object : EditTextBSF.EditTextListener {
            override fun onInputSaved(result: Any) {
                // The saved result is not used here; the item is refreshed through the view model.
                viewModel.updateRecipientNameItem()
            }
        })
        bsf.setEditTextPageType(EditTextBSF.EditTextPageTypes.RecipientName)
        bsf.show(childFragmentManager, bsf.tag)
    }

    private fun shouldEnableChooseButton() {
        val ctr = B2GApplication.getInstance().customer
        // Example: a delivery comment is set but a door code is still required, so the button
        // stays disabled.
        binding.btnChoose.isEnabled = ctr.hasDeliveryComment() && !ctr.shouldSetDoorCode()
    }

    // Returns the delivery address' recipient name only when it is set and differs from the profile's full name
    private fun getCurrentRecipientName(): String? {
        val deliveryAddress = B2GApplication.getInstance().customer.deliveryAddress
        val preexistingName = deliveryAddress?.recipientName
        if (!preexistingName.isNullOrBlank()) {
            val customerName = B2GApplication.getInstance().customer.profile?.fullName()
            if (preexistingName != customerName) {
                return preexistingName
            }
        }
        return null
    }

    override fun onDestroyView() {
        // Clears the adapter before the view goes away so it no longer references the destroyed
        // RecyclerView.
        binding.rcvAddressInfo.adapter = null
        super.onDestroyView()
    }
}
