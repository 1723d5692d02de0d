/*
 * A bottom sheet for choosing a replacement setting. It lazily builds a
 * ReplacementSettingsViewModel with the flag true, while ReplacementSettingsFragment passes false
 * to the same model. It binds the model and reacts to its page events. OnClose and a user cancel
 * both report onDismissed to the listener set with setDataSavedListener, while OnContinue hands
 * the chosen ReplacementType to onDataSaved and then closes the sheet.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dk.telvetro.bilkatogo.databinding.FragmentReplacementSettingsBsfBinding
import dk.telvetro.bilkatogo.model.ReplacementSetting
import dk.telvetro.bilkatogo.ui.ReplacementSettingsPageEvents
import dk.telvetro.bilkatogo.ui.viewmodel.ReplacementSettingsViewModel

class ReplacementSettingsBSF : BaseBSF() {

    /**
     * Null until setDataSavedListener is called. While null, events still dismiss the sheet, but
     * nobody is told.
     */
    private var listener: ReplacementBSFListener? = null

    /**
     * Created on first access, which happens in onViewCreated. The factory ignores the requested
     * class.
     */
    private val viewModel: ReplacementSettingsViewModel by lazy {
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return ReplacementSettingsViewModel(true) as T
                }
            }).get(ReplacementSettingsViewModel::class.java)

    }

    private val binding
        get() = _binding!! as FragmentReplacementSettingsBsfBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentReplacementSettingsBsfBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        viewModel.initializeViewModel()


        viewModel.replacementPageEventsLiveData.observe(viewLifecycleOwner) {
            when (it.first) {
                ReplacementSettingsPageEvents.OnClose -> {
                    // The listener is told before dismiss(). dismiss() does not go through
                    // onCancel, so onDismissed is reported only once here.
                    listener?.onDismissed()
                    dismiss()
                }
                ReplacementSettingsPageEvents.OnContinue -> {
                    // The OnContinue payload must be a ReplacementType, or the cast throws
                    // ClassCastException.
                    listener?.onDataSaved(it.second as ReplacementSetting.ReplacementType)
                    dismiss()
                }
            }
        }
    }

    /**
     * Runs when the user cancels the dialog, for example with back or a tap outside. It reports
     * this the same way as OnClose.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onDismissed()
    }

    interface ReplacementBSFListener {
        fun onDataSaved(type: ReplacementSetting.ReplacementType)
        /**
         * Has an empty default body, so callers only have to implement onDataSaved.
         */
        fun onDismissed() {}
    }

    fun setDataSavedListener(listener: ReplacementBSFListener) {
        this.listener = listener
    }


}
