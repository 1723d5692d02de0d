/*
 * Shows a bottom sheet of packaging options whose list and state come from a
 * PackagingOptionsViewModel bound into the layout, and reacts to events the view model posts as
 * pairs of an event type and a value. The binding is created in onCreateView, while the view
 * model, listeners and observer are set up in onViewCreated once the view exists. When the view
 * model reports the option as saved, the listener registered through setOptionSavedListener, if
 * any, is told before the sheet dismisses itself.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.databinding.FragmentPackagingOptionsBinding
import dk.telvetro.bilkatogo.ui.PackagingOptionsPageEvents
import dk.telvetro.bilkatogo.ui.viewmodel.PackagingOptionsViewModel
import dk.telvetro.bilkatogo.util.getCircularProgress
import dk.telvetro.bilkatogo.util.toggleCircularLoadState

class PackagingOptionsBSF : BaseBSF() {
    private lateinit var viewModel: PackagingOptionsViewModel
    private var optionSavedListener: PackagingOptionSelectionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPackagingOptionsBinding.inflate(inflater, container, false)
        // Setting the lifecycle owner lets LiveData used by binding expressions in the layout
        // refresh the views while this fragment is active.
        getBinding().lifecycleOwner = this
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory ignores the requested class and builds a PackagingOptionsViewModel with no
        // arguments; ViewModelProvider reuses an existing instance for this fragment instead of
        // calling the factory again.
        viewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return PackagingOptionsViewModel() as T
                }
            })[PackagingOptionsViewModel::class.java]

        getBinding().rcvPackagingOptions.setHasFixedSize(true)
        getBinding().viewModel = viewModel

        setListeners()

        viewModel.packagingOptionsEventLiveData.observe(viewLifecycleOwner) {
            when (it.first) {
                PackagingOptionsPageEvents.OnChangeProgressState -> {
                    getBinding().btnSaveOption.toggleCircularLoadState(
                        circularLoader = getCircularProgress(),
                        btnText = getText(R.string.use_selected).toString()
                    )
                }

                PackagingOptionsPageEvents.OnSelectButtonEnable -> {
                    // A true value enables the button, while false leaves it in whatever state it
                    // already has.
                    if (it.second as Boolean) {
                        getBinding().btnSaveOption.isEnabled = true
                    }
                }

                PackagingOptionsPageEvents.OnOptionSaved -> {
                    optionSavedListener?.onOptionSaved()
                    dismiss()
                }

                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the adapter runs before super.onDestroyView, while getBinding can still reach
        // the RecyclerView.
        getBinding().rcvPackagingOptions.adapter = null
        super.onDestroyView()
    }

    fun setOptionSavedListener(optionSavedListener: PackagingOptionSelectionListener) {
        this.optionSavedListener = optionSavedListener
    }

    private fun getBinding(): FragmentPackagingOptionsBinding {
        // Throws if _binding is null, before onCreateView or once it has been cleared, or if it
        // holds another binding type.
        return _binding!! as FragmentPackagingOptionsBinding
    }

    interface PackagingOptionSelectionListener {
        fun onOptionSaved()
    }
}
