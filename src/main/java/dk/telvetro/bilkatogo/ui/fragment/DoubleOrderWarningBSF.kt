package dk.telvetro.bilkatogo.ui.fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.databinding.FragmentDoubleOrderWarningBinding
import dk.telvetro.bilkatogo.ui.DoubleOrderWarningPageEvents
import dk.telvetro.bilkatogo.ui.listener.DoubleOrderWarningPageListener
import dk.telvetro.bilkatogo.ui.viewmodel.DoubleOrderWarningViewModel

/**
 * The BottomSheetDialogFragment instance of the Double Order Warning BSF.
 */
class DoubleOrderWarningBSF : BaseBSF() {
    /**
     * Throws a NullPointerException while _binding is null, so read it only after onCreateView has
     * set it.
     */
    private val binding: FragmentDoubleOrderWarningBinding
        get() = _binding!! as FragmentDoubleOrderWarningBinding

    // Late initialization of viewModel
    private lateinit var viewModel: DoubleOrderWarningViewModel
    /**
     * This is a plain field, so it is not restored when the fragment is recreated. Events are
     * dropped until setListener is called again.
     */
    private var listener: DoubleOrderWarningPageListener? = null

    /**
     * OnCreateView
     * Inflates and creates the BSF view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout using data binding
        _binding = FragmentDoubleOrderWarningBinding.inflate(inflater, container, false)
        val root = binding.root
        // Return the root view
        return root
    }

    /**
     * SetListener
     * Sets a listener to listen for events emitted from the BSF's view.
     * @param listener: The listener
     */
    fun setListener(listener: DoubleOrderWarningPageListener) {
        this.listener = listener
    }

    /**
     * OnViewCreated
     * Sets up the view model, the listeners and the observers of the BSF.
     * @param view: The view
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize the view model
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            // Ignores aClass and always builds a DoubleOrderWarningViewModel. The unchecked cast
            // holds only because get() asks for that class.
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return DoubleOrderWarningViewModel() as T
            }
        }).get(DoubleOrderWarningViewModel::class.java)

        // Inject the view model onto the view
        binding.apply {
            this.viewModel = this@DoubleOrderWarningBSF.viewModel
        }

        // Setup listeners
        setListeners()

        // Observe
        viewModel.pickUpTimeItem.observe(viewLifecycleOwner, { item ->
            // Show the pick up time
            binding.pickUpTime.setItem(item)
        })
        // Each event is a pair of the event type and an optional payload. Listener calls are
        // skipped while no listener is set.
        viewModel.pageEvent
            .observe(viewLifecycleOwner, Observer {
                when (it.first) {
                    DoubleOrderWarningPageEvents.OnOrderIDClick -> {
                        // The payload must be a non-null String here, or this cast throws.
                        listener?.onDoubleOrderWarningPageEvent(DoubleOrderWarningPageEvents.OnOrderIDClick, it.second as String)
                    }
                    DoubleOrderWarningPageEvents.OnGoToPayment -> {
                        listener?.onDoubleOrderWarningPageEvent(
                            DoubleOrderWarningPageEvents.OnGoToPayment,
                        )
                        // The listener is notified before the sheet closes, so it can act on the
                        // event first.
                        dismiss()
                    }
                    DoubleOrderWarningPageEvents.OnEdit -> {
                        // Shown through childFragmentManager, so the picker is owned by this sheet
                        // and goes away when this sheet is dismissed.
                        val pickUpTimeSelectionBSF = PickUpTimeSelectionBSF()
                        val args = Bundle()
                        args.putString(
                            "page_type",
                            AnalyticsHelper.ScreenClass.Checkout.value
                        )
                        // The picker reads "page_type" to know it was opened from checkout.
                        pickUpTimeSelectionBSF.setArguments(args)
                        pickUpTimeSelectionBSF.setDateSavedListener(object :
                            PickUpTimeSelectionBSF.PickUpTimeSelectionListener {
                            // Refresh the shown pick-up time and notify the listener before
                            // closing this sheet.
                            override fun onDateSaved() {
                                viewModel.updatePickUpTime()
                                listener?.onDoubleOrderWarningPageEvent(DoubleOrderWarningPageEvents.OnPickUpDateUpdated)
                                dismiss()
                            }

                            override fun onStoreClick() {
                                listener?.onDoubleOrderWarningPageEvent(DoubleOrderWarningPageEvents.OnStoreClick)
                                dismiss()
                            }
                        })
                        // Show the pick up time selection BSF
                        pickUpTimeSelectionBSF.show(
                            childFragmentManager,
                            pickUpTimeSelectionBSF.tag
                        )
                    }
                    DoubleOrderWarningPageEvents.OnCancel -> {
                        dismiss()
                    }
                    else -> {}
                }
            })

        // Attach a MovementMethod for the warning message to enable link opening
        binding.txtWarningMessage.movementMethod = LinkMovementMethod.getInstance()
    }

}
