/*
 * Offers the user the choice to start age verification now or postpone it, and shows the required
 * age in the title. Either button notifies the listener and dismisses the sheet. Every dismissal,
 * including those not caused by a button, records on the application instance that verification
 * was shown for that age.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.FragmentAgeVerificationBinding

class AgeVerificationBSF : BaseBSF() {

    internal var ageVerificationListener: AgeVerificationListener? = null
    /**
     * Used in onCreateView, so setAge must run before the view is created. It should hold an
     * AgeRestrictionType value for onDismiss to record anything.
     */
    internal var age: String = AgeRestrictionType.AgeRange15.value

    private val binding get() = _binding!! as FragmentAgeVerificationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentAgeVerificationBinding.inflate(inflater, container, false)

        setTitle()

        return binding.root
    }

    override fun onViewCreated( view: View, savedInstanceState: Bundle? ) {
        super.onViewCreated(view, savedInstanceState)

        setListeners()
    }

    /**
     * The when has no else, so an age outside 15, 16 and 18 leaves every shown-flag unchanged.
     */
    override fun onDismiss( dialog: DialogInterface ) {
        super.onDismiss(dialog)

        when (age) {
            AgeRestrictionType.AgeRange15.value -> B2GApplication.instance.setShowedAgeVerification15(true)
            AgeRestrictionType.AgeRange16.value -> B2GApplication.instance.setShowedAgeVerification16(true)
            AgeRestrictionType.AgeRange18.value -> B2GApplication.instance.setShowedAgeVerification18(true)
        }
    }

    override fun setListeners() {
        binding.btnAccept.setOnClickListener {
            // Throws if no listener was set, and the listener runs before dismiss, so the
            // shown-flag is recorded afterwards.
            ageVerificationListener!!.onStartAgeVerification()
            this.dismiss()
        }

        binding.btnDecline.setOnClickListener {
            ageVerificationListener!!.onPostponedVerification()
            this.dismiss()
        }
    }

    private fun setTitle() {
        val title = getString(R.string.age_required_title)
        // Replaces every "00" in the title with the age, for example "16".
        binding.txtInformationTitle.text = title.replace("00", age)
    }

    fun setAge( age: String ) {
        this.age = age
    }

    fun setAgeVerificationListener( ageVerificationListener: AgeVerificationListener ) {
        this.ageVerificationListener = ageVerificationListener
    }

    interface AgeVerificationListener {
        fun onStartAgeVerification()

        fun onPostponedVerification()
    }
}
