/*
 * Shows a bottom sheet with one retry button. Tapping it dismisses the sheet and then sends
 * OnTryAgain to the listener given through setPageListener. The listener is lateinit, so it must
 * be set before the button is tapped. show is overridden to add the fragment in a transaction
 * committed with commitAllowingStateLoss, so it can still be shown after the host has saved its
 * state.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import dk.telvetro.bilkatogo.databinding.FragmentNoInternetConnectionBinding
import dk.telvetro.bilkatogo.ui.NoInternetConnectionPageEvent
import dk.telvetro.bilkatogo.ui.listener.NoInternetConnectionPageListener

class NoInternetConnectionBSF : BaseBSF() {

    private lateinit var listener: NoInternetConnectionPageListener
    private val binding
        get() = _binding as FragmentNoInternetConnectionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNoInternetConnectionBinding.inflate(inflater, container, false)
        val root: RelativeLayout = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Unlike commit, this does not throw when the state is already saved, but the addition may
        // not survive a state restore.
        ft.commitAllowingStateLoss()
    }

    override fun setListeners() {
        binding.btnTryAgain.setOnClickListener {
            dismiss()
            listener.onNoInternetConnectionEvent(NoInternetConnectionPageEvent.OnTryAgain)
        }
    }

    fun setPageListener(listener: NoInternetConnectionPageListener) {
        this.listener = listener
    }
}
