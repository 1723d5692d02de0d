/*
 * A login-flow screen that starts a forgotten-password request for the email in its arguments as
 * soon as its view is created, then reacts to events from the view model. The view model is
 * created with that email, and its legacyEventLiveData emits pairs made of a page event and a
 * payload. A sent SMS hides the progress indicator, a retry event reissues the request, and a PIN
 * login moves on to MigrationInfoFragment with the received customer name.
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
import dk.telvetro.bilkatogo.databinding.FragmentBackendForgetPasswordBinding
import dk.telvetro.bilkatogo.model.LegacyProfile
import dk.telvetro.bilkatogo.ui.BackendForgetPasswordPageEvents
import dk.telvetro.bilkatogo.ui.viewmodel.BackendForgetPasswordViewModel

class BackendForgetPasswordFragment : BaseLoginFragment() {

    private lateinit var viewModel: BackendForgetPasswordViewModel

    // Binding
    private val binding: FragmentBackendForgetPasswordBinding
        get() {
            return _binding as FragmentBackendForgetPasswordBinding
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBackendForgetPasswordBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun setUpActivityUI() {
        super.setUpActivityUI()

        // The progress indicator shown here stays visible until an OnSmsSent event hides it.
        baseActivity.setProgressVisible(true, true)
        fullScreenFragment(false)
        setPageTitle(baseActivity.getString(R.string.migrate_info))
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.ForgetPassword)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing email argument gives the view model an empty string.
        val email = arguments?.getString("email") ?: ""
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return BackendForgetPasswordViewModel(
                        email,
                    )
                            as T
                }
            }
        )[BackendForgetPasswordViewModel::class.java]

        binding.viewModel = viewModel
        // LiveData hands a new observer its latest value, so an event set before the observer
        // below is attached is still delivered.
        viewModel.onForgetPassword()

        viewModel.legacyEventLiveData.observe(viewLifecycleOwner) { event ->
            when (event.first) {
                BackendForgetPasswordPageEvents.OnSmsSent -> {
                    baseActivity.setProgressVisible(false)
                }

                BackendForgetPasswordPageEvents.OnTryAgain -> {
                    // Repeats the same request with the same email.
                    viewModel.onForgetPassword()
                }

                BackendForgetPasswordPageEvents.OnLoggedInWithPin -> {
                    val f = MigrationInfoFragment()
                    // The same Bundle object is shared, so the two puts below also change this
                    // fragment's arguments. When arguments is null, both puts are skipped.
                    f.arguments = arguments
                    f.arguments?.putBoolean("migrated", true)
                    // For this event the payload must be a LegacyProfile, otherwise the cast
                    // throws.
                    f.arguments?.putString("customer_name", (event.second as LegacyProfile).name)
                    navigate(f)
                }
            }
        }
    }
}
