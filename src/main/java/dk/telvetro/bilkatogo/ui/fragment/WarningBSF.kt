/*
 * Shows one of two fixed warnings, picked by warningDialogType, and closes when the button is
 * pressed. onViewCreated reads the type once to fill the title, text and button label.
 * setWarningDialogType must therefore be called before the view is created, because a later call
 * does not change what is already shown.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.FragmentWarningBinding

class WarningBSF : BaseBSF() {

    private val binding: FragmentWarningBinding
        get() = _binding!! as FragmentWarningBinding

    /**
     * Defaults to NoPhoneFound when setWarningDialogType is never called.
     */
    private var warningDialogType: WarningDialogTypes = WarningDialogTypes.NoPhoneFound
    enum class WarningDialogTypes {
        NoPhoneFound, OrderCancelled
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWarningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (warningDialogType) {
            WarningDialogTypes.NoPhoneFound -> {
                // The title string is formatted with the customer service phone number taken from
                // the application structure.
                binding.txtWarningTitle.text = requireContext().getString(R.string.no_phone_found_title, B2GApplication.instance.structure.getCustomerServicePhone())
                binding.txtWarningText.text = requireContext().getString(R.string.no_phone_found_text)
                binding.btnUnderstood.text = requireContext().getString(R.string.okay)
            }
            WarningDialogTypes.OrderCancelled -> {
                binding.txtWarningTitle.text = requireContext().getString(R.string.order_cancelled_title)
                binding.txtWarningText.text = requireContext().getString(R.string.order_cancelled_text)
                binding.btnUnderstood.text = requireContext().getString(R.string.understood)
            }
        }

        // Both warning types close through the same button.
        binding.btnUnderstood.setOnClickListener { dismiss() }
    }

    fun setWarningDialogType(type: WarningDialogTypes) {
        warningDialogType = type
    }
}
