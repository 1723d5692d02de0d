/*
 * Bottom sheet for choosing a home-delivery option and editing its comment, coordinated through
 * HomeDeliveryOptionsViewModel. The view model is fetched in onViewCreated and bound to the
 * layout, and its event LiveData then drives the sheet. Cancel dismisses it, and a saved option
 * notifies the listener from setOptionSavedListener before dismissing. A comment event opens an
 * edit sheet whose result flows back through updateComment, and button events toggle the choose
 * button.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dk.telvetro.bilkatogo.databinding.FragmentDeliveryOptionsBinding
import dk.telvetro.bilkatogo.ui.HomeDeliveryOptionsPageEvents
import dk.telvetro.bilkatogo.ui.activity.BaseActivity
import dk.telvetro.bilkatogo.ui.viewmodel.HomeDeliveryOptionsViewModel

class HomeDeliveryOptionsBSF : BaseBSF() {

    /**
     * Implemented by the caller to learn that an option was saved, just before the sheet closes.
     */
    interface HDOptionSelectionListener {
        fun onOptionSaved()
    }

    private var optionSavedListener: HDOptionSelectionListener?= null
    private lateinit var viewModel: HomeDeliveryOptionsViewModel

    private val binding: FragmentDeliveryOptionsBinding get() = _binding as FragmentDeliveryOptionsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDeliveryOptionsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, but the provider returns the instance already held in this
        // fragment's store, so its state outlives a recreated view.
        viewModel  = ViewModelProvider(this, object : ViewModelProvider.Factory{
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return HomeDeliveryOptionsViewModel() as T
            }
        })[HomeDeliveryOptionsViewModel::class.java]

        binding.viewModel = viewModel

        setListeners()

        // Events arrive as pairs of event and payload, and the payload type depends on the event.
        viewModel.deliveryOptionsEventLiveData.observe(viewLifecycleOwner, {
            when(it.first) {
                HomeDeliveryOptionsPageEvents.OnCancelClick -> { this.dismiss() }
                HomeDeliveryOptionsPageEvents.OnOptionSaved ->{
                    optionSavedListener?.onOptionSaved()
                    this.dismiss()
                }
                // The payload is the current comment text. This sheet stays open while the edit
                // sheet is shown, and a saved input is cast to String and handed to updateComment.
                HomeDeliveryOptionsPageEvents.OnOpenEditComment -> {
                    val textBSF = EditTextBSF()
                    val bundle = Bundle()
                    bundle.putString("input_text", it.second as String )
                    textBSF.arguments = bundle
                    textBSF.editTextListener = object: EditTextBSF.EditTextListener {
                        override fun onInputSaved(input: Any) {
                            viewModel.updateComment(input as String)
                        }
                    }
                    textBSF.editTextPageType = EditTextBSF.EditTextPageTypes.HDOption
                    textBSF.show((context as BaseActivity).supportFragmentManager, textBSF.tag )
                }

                HomeDeliveryOptionsPageEvents.SetButtonActive -> {
                    // The payload must be a Boolean here, or the cast throws.
                    binding.btnChoose.isEnabled = (it.second as Boolean)
                }

                else -> {}
            }
        })


    }

    override fun onDestroyView() {
        // Detaching the adapter lets the list drop its views along with this view. The binding is
        // read here, before control passes to the base class.
        binding.rcvDeliveryOption.adapter = null
        super.onDestroyView()
    }

    fun setOptionSavedListener(optionSavedListener: HDOptionSelectionListener) {
        this.optionSavedListener = optionSavedListener
    }
}
