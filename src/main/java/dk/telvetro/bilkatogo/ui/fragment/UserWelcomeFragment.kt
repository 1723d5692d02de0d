/*
 * Inflates its binding into BaseLoginFragment's shared _binding, gives it a UserWelcomeViewModel
 * and reacts to the events the view model posts as pairs of event and payload. The events drive
 * the email error, the continue button and the progress indicator. OpenIDP carries the email and
 * the backend's answer to openNextLoginStep, which picks the next fragment and navigates to it. A
 * tap on the information link dims this screen and opens InformationBSF over it.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.databinding.FragmentUserWelcomeBinding
import dk.telvetro.bilkatogo.model.AuthenticationResponse
import dk.telvetro.bilkatogo.ui.UserWelcomePageEvents
import dk.telvetro.bilkatogo.ui.viewmodel.UserWelcomeViewModel

/**
 * First login screen: the customer enters an email, and the backend's answer decides whether the
 * identity provider or the migration of an old account comes next.
 */
class UserWelcomeFragment : BaseLoginFragment() {

    private lateinit var viewModel: UserWelcomeViewModel

    /**
     * Public, because InformationBSF restores these views when it is dismissed.
     */
    val binding: FragmentUserWelcomeBinding
        get() = _binding!! as FragmentUserWelcomeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUserWelcomeBinding.inflate(inflater, container, false)
        // Lets the binding observe any LiveData it is bound to; without an owner such values would
        // not update.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun setUpActivityUI() {
        super.setUpActivityUI()
        // The welcome screen has no header; the activity colours the status bar for it.
        fullScreenFragment(true)
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.UserWelcome)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory runs only when this fragment's store has no UserWelcomeViewModel yet, so a
        // recreated view reuses the same instance and its state.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return UserWelcomeViewModel() as T
            }
        })[UserWelcomeViewModel::class.java]
        binding.viewModel = viewModel

        // Observed with viewLifecycleOwner, so a new view gets a new observer and the old one
        // stops with its view.
        viewModel.userWelcomePageEventLiveData.observe(viewLifecycleOwner) {
            when (it.first) {
                UserWelcomePageEvents.OnInvalidEmailEntered -> {
                    binding.layoutEmail.error = getString(R.string.invalid_email)
                }
                UserWelcomePageEvents.OnShowProgressBar -> {
                    binding.layoutEmail.error = null
                    // Disabled while a request runs so the email is not sent twice;
                    // OnResponseReceived enables it again.
                    binding.btnContinueWithEmail.isEnabled = false
                    setProgressVisible(true)
                }
                UserWelcomePageEvents.OnResponseReceived -> {
                    binding.btnContinueWithEmail.isEnabled = true
                    setProgressVisible(false)
                }
                UserWelcomePageEvents.OpenIDP -> {
                    // The payload is the email and the backend's answer, in that order.
                    val args = it.second as Array<*>
                    // A payload of any other shape throws ClassCastException here.
                    openNextLoginStep(args[0] as String, args[1] as AuthenticationResponse)
                }
            }
        }

        binding.txtWhatIsBilkatogo.setOnClickListener {
            // Dimmed while the sheet is open; InformationBSF restores them on dismiss.
            binding.parentUserWelcome.setBackgroundColor(resources.getColor(R.color.colorDimmed, null))
            binding.txtWelcomeInfo.alpha = 0.5F
            binding.containerEmail.alpha = 0.5F
            val informationBSF = InformationBSF()
            informationBSF.show(childFragmentManager, informationBSF.tag)
        }
    }

    /**
     * An account that only exists with a password in the old shop and not at the identity provider
     * is migrated first; every other customer logs in or signs up at the identity provider.
     */
    private fun openNextLoginStep(email: String, response: AuthenticationResponse) {
        // whiteLabel WHITELABEL_EXIST with gigya GIGYA_NONE opens MigrationInfoFragment with
        // MIGRATED false. GIGYA_NONE with any other whiteLabel opens the identity-provider
        // fragment with FIRST_TIME true, and any other gigya value gives FIRST_TIME false.
        val fragment = if (response.whiteLabel == AuthenticationResponse.WHITELABEL_EXIST
            && response.gigya == AuthenticationResponse.GIGYA_NONE
        ) {
            MigrationInfoFragment().apply {
                arguments = Bundle().apply { putBoolean(MIGRATED, false) }
            }
        } else {
            // Only a customer without an identity-provider account signs up for the first time.
            GigyaIDPFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(FIRST_TIME, response.gigya == AuthenticationResponse.GIGYA_NONE)
                }
            }
        }
        // Both branches create the arguments above, so these puts always land, and each next
        // fragment gets the email and both raw answer values.
        fragment.arguments?.putString(EMAIL, email)
        fragment.arguments?.putString(GIGYA, response.gigya)
        fragment.arguments?.putString(WHITELABEL, response.whiteLabel)
        navigate(fragment)
    }
}
