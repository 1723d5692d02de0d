/*
 * A bottom sheet that asks the user to confirm emptying the basket. Confirm calls the listener's
 * onEmptyCart and then dismisses the sheet, while undo only dismisses it. The listener is handed
 * in through setConfirmationListener rather than through the fragment's arguments.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dk.telvetro.bilkatogo.databinding.FragmentEmptyBasketConfirmationBinding
import dk.telvetro.bilkatogo.ui.listener.EmptyBasketConfirmationListener

class EmptyBasketConfirmationBSF : BaseBSF() {
    private val binding get() = _binding as FragmentEmptyBasketConfirmationBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEmptyBasketConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    override fun setListeners() {
        binding.btnConfirmEmptyBasket.setOnClickListener {
            // The listener must be set through setConfirmationListener before the button is
            // tapped. Otherwise the tap only closes the sheet.
            if (::listener.isInitialized) listener.onEmptyCart()
            this.dismiss()
        }
        binding.btnUndo.setOnClickListener {
            this.dismiss()
        }
    }

    /**
     * Kept only in this field and not in arguments or saved state. A sheet that the system
     * recreates therefore has no listener until setConfirmationListener is called again.
     */
    lateinit var listener: EmptyBasketConfirmationListener

    fun setConfirmationListener(listener: EmptyBasketConfirmationListener) {
        this.listener = listener
    }
}
