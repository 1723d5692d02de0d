/*
 * Shows a bottom sheet whose layout is bound to a MinimumBuyWarningViewModel, and turns that view
 * model's page events into listener callbacks. The view model is created in onViewCreated,
 * attached to the binding, and its pageEvent LiveData is observed for the view's lifetime. Each
 * handled event notifies the listener, if one was set with setListener, and then dismisses the
 * sheet. Cancelling the sheet reports onDismissed too.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dk.telvetro.bilkatogo.databinding.FragmentMinimumBuyWarningBinding
import dk.telvetro.bilkatogo.ui.MinimumBuyWarningPageEvents
import dk.telvetro.bilkatogo.ui.listener.MinimumBuyWarningPageListener
import dk.telvetro.bilkatogo.ui.viewmodel.MinimumBuyWarningViewModel

class MinimumBuyWarningBSF : BaseBSF() {

    /**
     * Nullable because setListener is optional. Every callback uses a safe call, so without a
     * listener the events only dismiss the sheet.
     */
    private var listener: MinimumBuyWarningPageListener? = null
    private lateinit var viewModel: MinimumBuyWarningViewModel

    /**
     * Reinterprets the base class's _binding as this sheet's binding type. It is only meaningful
     * after onCreateView has assigned it.
     */
    private val binding
        get() = _binding as FragmentMinimumBuyWarningBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMinimumBuyWarningBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory ignores the requested class and builds a plain view model. The provider
        // keeps one instance per fragment, so the factory runs only when none exists yet.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return MinimumBuyWarningViewModel() as T
                }
            }).get(MinimumBuyWarningViewModel::class.java)

        binding.viewModel = viewModel
        setListeners()
        viewModel.pageEvent.observe(viewLifecycleOwner) {
            when (it.first) {
                MinimumBuyWarningPageEvents.OnOK -> {
                    // OK reports the same onDismissed callback as cancelling, so the listener
                    // cannot tell the two apart.
                    listener?.onDismissed()
                    dismiss()
                }

                MinimumBuyWarningPageEvents.OnGoToStoreSelection -> {
                    listener?.onMinimumBuyWarningEvent(MinimumBuyWarningPageEvents.OnGoToStoreSelection)
                    dismiss()
                }
            }
        }
    }

    /**
     * Runs when the dialog is cancelled rather than closed through one of the page events, so the
     * listener still learns the sheet went away.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onDismissed()
    }

    fun setListener(listener: MinimumBuyWarningPageListener) {
        this.listener = listener
    }
}
