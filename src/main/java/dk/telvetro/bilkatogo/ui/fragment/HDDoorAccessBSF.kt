/*
 * Bottom sheet where the user picks how a delivery driver gets through the door, driven by events
 * from HDDoorAccessViewModel. It copies the arguments into the view model, observes one LiveData
 * of event/payload pairs, and then calls populateItems to start the page. Each event does one of
 * three things: it forwards a result to the listener from setPageListener and closes the sheet, it
 * opens a follow-up sheet for a door code or a locked-door confirmation, or it toggles the
 * continue button. If no listener has been set when events arrive, those results are dropped.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dk.telvetro.bilkatogo.databinding.FragmentHdDoorAccessBinding
import dk.telvetro.bilkatogo.ui.ContinuePageEvents
import dk.telvetro.bilkatogo.ui.HDDoorAccessPageEvents
import dk.telvetro.bilkatogo.ui.activity.BaseActivity
import dk.telvetro.bilkatogo.ui.listener.ContinuePageListener
import dk.telvetro.bilkatogo.ui.listener.HDDoorAccessSelectionListener
import dk.telvetro.bilkatogo.ui.viewmodel.HDDoorAccessViewModel

class HDDoorAccessBSF: BaseBSF() {

    /**
     * Receives the saved, address-unavailable and change-delivery-form results. It stays null
     * until setPageListener is called.
     */
    private var listener: HDDoorAccessSelectionListener? = null

    /**
     * Created on first access in onViewCreated. The provider keeps the instance in this fragment's
     * store, so the factory runs only when no HDDoorAccessViewModel is stored yet.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, object: ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return HDDoorAccessViewModel() as T
            }
        })[HDDoorAccessViewModel::class.java]
    }

    /**
     * Usable only while _binding holds the inflated layout; the cast fails if any other binding
     * type was stored.
     */
    private val binding: FragmentHdDoorAccessBinding get() = _binding as FragmentHdDoorAccessBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHdDoorAccessBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        // Arguments reach the view model before populateItems runs, so the items are built with
        // the address and the default-selection flag.
        getArgs()
        viewModel.hdDoorAccessPageEventsLiveData.observe(viewLifecycleOwner, {
            // Each emission is a pair: first is the event, and second is a payload that only
            // OnActivateChooseButton reads.
            when(it.first) {

                HDDoorAccessPageEvents.OnDoorAccessOptionSaved -> {
                    listener?.onDoorAccessEvent(HDDoorAccessPageEvents.OnDoorAccessOptionSaved, null)
                    this.dismiss()
                }

                HDDoorAccessPageEvents.OnHDAddressUnAvailable -> {
                    listener?.onDoorAccessEvent(HDDoorAccessPageEvents.OnHDAddressUnAvailable, null)
                    this.dismiss()
                }

                HDDoorAccessPageEvents.OnClose -> {
                    this.dismiss()
                }

                // The current door code goes to the edit sheet as input_text. Saving there reports
                // OnDoorAccessOptionSaved and also closes this sheet. The edit sheet is shown on
                // the activity's fragment manager, so the host activity must be a BaseActivity.
                HDDoorAccessPageEvents.OnAddHDDoorCode -> {
                    val editTextBSF = EditTextBSF()
                    val bundle = Bundle()
                        bundle.putString("input_text", viewModel.doorCode)
                    editTextBSF.arguments = bundle
                    editTextBSF.editTextListener = object: EditTextBSF.EditTextListener{
                        override fun onInputSaved(input: Any) {
                            listener?.onDoorAccessEvent(HDDoorAccessPageEvents.OnDoorAccessOptionSaved, null)
                            this@HDDoorAccessBSF.dismiss()
                        }
                    }
                    editTextBSF.editTextPageType = EditTextBSF.EditTextPageTypes.DoorCode
                    editTextBSF.show((context as BaseActivity).supportFragmentManager, editTextBSF.tag)
                }

                // Accepting forwards OnChangeDeliveryForm and leaves this sheet open; any other
                // confirmation event is ignored.
                HDDoorAccessPageEvents.OnDoorLocked -> {
                    val confirmationBSF = ConfirmationBSF()
                    confirmationBSF.setPageListener(object : ContinuePageListener {
                        override fun onContinueEvent(event: ContinuePageEvents) {
                            when(event) {
                                ContinuePageEvents.OnAccept -> {
                                    listener?.onDoorAccessEvent(HDDoorAccessPageEvents.OnChangeDeliveryForm, null)
                                }
                                else -> {}
                            }
                        }
                    })
                    confirmationBSF.confirmationDialogType = ConfirmationBSF.ConfirmationDialogTypes.HDLockedDoor
                    confirmationBSF.show( childFragmentManager, confirmationBSF.tag)
                }

                HDDoorAccessPageEvents.OnActivateChooseButton -> {
                    // The payload must be a Boolean here, or the cast throws.
                    binding.btnContinue.isEnabled = it.second as Boolean
                }

                else -> {}
            }
        })

        // Runs after the observer is attached, so events raised while populating reach the handler
        // above.
        viewModel.populateItems()
    }

    fun setPageListener(listener: HDDoorAccessSelectionListener) {
        this.listener = listener
    }

    /**
     * With no bundle, addressID stays null and showDefaultSelection becomes true, the same as when
     * the key is missing.
     */
    fun getArgs() {
        viewModel.addressID = arguments?.getString("addressID")
        viewModel.showDefaultSelection = arguments?.getBoolean("showDefaultSelection", true) ?: true
    }
}
