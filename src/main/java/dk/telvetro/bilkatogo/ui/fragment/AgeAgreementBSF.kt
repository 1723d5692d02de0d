/*
 * Asks the user to confirm they meet an age limit before an item is added to the basket. The age
 * is formatted into the title and body strings when the view is created. The yes button notifies
 * the listener and closes the sheet, and undo just closes it.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.databinding.FragmentAgeAgreementBinding

class AgeAgreementBSF : BaseBSF() {

    /**
     * Read once in setContent during onViewCreated, so setAge must be called before the sheet is
     * shown. Otherwise the default of 15 is displayed.
     */
    internal var age = 15

    internal var ageAgreementListener: AgeAgreementListener? = null

    private val binding get() = _binding!! as FragmentAgeAgreementBinding

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        _binding = FragmentAgeAgreementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated( view: View, savedInstanceState: Bundle? ) {
        super.onViewCreated(view, savedInstanceState)

        setContent()
        setListeners()
    }

    private fun setContent() {
        binding.txtAgeAgreementTitle.text = resources.getString( R.string.age_agreement_title, age.toString() )
        binding.txtAgeAgreementText.text = resources.getString( R.string.age_agreement_text, age.toString() )
    }

    override fun setListeners() {
        binding.btnYesAddToBasket.setOnClickListener {
            // Throws if setAgeAgreementListener was not called before the user taps yes.
            ageAgreementListener!!.onAgeAgreed()
            this.dismiss()
        }

        binding.btnUndo.setOnClickListener {
            this.dismiss()
        }

    }

    fun setAge( age: Int ) {
        this.age = age
    }

    fun setAgeAgreementListener( ageAgreementListener: AgeAgreementListener ) {
        this.ageAgreementListener = ageAgreementListener
    }

    interface AgeAgreementListener {
        fun onAgeAgreed()
    }
}
