/*
 * Simple information bottom sheet that its continue button closes. When it closes, it returns a
 * parent welcome screen to full opacity and its primary background colour.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.databinding.FragmentInformationBinding

class InformationBSF : BaseBSF() {

    private val binding : FragmentInformationBinding get() = _binding as FragmentInformationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInformationBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    /**
     * Replaces the base listeners, and the button's only action is dismissing, which leads to
     * onDismiss.
     */
    override fun setListeners() {
        binding.btnContinueInformation.setOnClickListener {
            this.dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Acts only when the parent is UserWelcomeFragment: it resets that screen's background
        // colour and sets the welcome text and email container back to full opacity. Other parents
        // are left untouched.
        when(parentFragment){
            is UserWelcomeFragment -> {
                (parentFragment as UserWelcomeFragment).binding.parentUserWelcome.setBackgroundColor(requireContext().resources.getColor(R.color.colorPrimaryBackground, null))
                (parentFragment as UserWelcomeFragment).binding.txtWelcomeInfo.alpha = 1.0F
                (parentFragment as UserWelcomeFragment).binding.containerEmail.alpha = 1.0F
            }
        }

    }
}
