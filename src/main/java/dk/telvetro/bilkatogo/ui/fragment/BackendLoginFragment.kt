/*
 * Shows a login screen for an account whose email comes in the fragment arguments, and turns the
 * view model's login events into navigation. onCreateView inflates the data-bound layout into the
 * shared _binding field. onViewCreated then builds the view model, gives it the email and fills
 * the email row, and observes loginEventLiveData. Each event picks a target fragment, copies the
 * email, gigya_user and whitelabel arguments onto it, and navigates there.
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
import dk.telvetro.bilkatogo.databinding.FragmentBackendLoginBinding
import dk.telvetro.bilkatogo.model.TwoLineDefaultItem
import dk.telvetro.bilkatogo.ui.BackendLoginPageEvents
import dk.telvetro.bilkatogo.ui.viewmodel.BackendLoginViewModel

class BackendLoginFragment : BaseLoginFragment() {

    private lateinit var viewModel: BackendLoginViewModel

    /**
     * Casts the shared _binding to this screen's binding type, so reading it while _binding is
     * null throws.
     */
    private val binding: FragmentBackendLoginBinding
        get() = _binding!! as FragmentBackendLoginBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBackendLoginBinding.inflate(inflater, container, false)
        // Lets data-bound LiveData expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }


    override fun setUpActivityUI() {
        super.setUpActivityUI()
        fullScreenFragment(false)
        setPageTitle(requireContext().getString(R.string.migrate_info))
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.Login)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory builds the view model with no arguments, and it is scoped to this fragment.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return BackendLoginViewModel() as T
            }
        })[BackendLoginViewModel::class.java]
        binding.viewModel = viewModel

        // A missing arguments bundle or missing key gives an empty email rather than null.
        val email = arguments?.getString("email")
            ?: ""

        viewModel.email = email
        binding.layoutEmail.setItem(TwoLineDefaultItem(title = resources.getString(R.string.email), subTitle = email, image = "baseline_email_24", "", backgroundDrawable = R.color.colorBorder))

        viewModel.loginEventLiveData.observe(
            viewLifecycleOwner,
        ) {
            val fragment = when (it.first) {
                BackendLoginPageEvents.OnAuthSuccess -> {
                    MigrationInfoFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean("migrated", true)
                            // The second value of the event must be a String for the success
                            // event, otherwise this cast throws.
                            putString("customer_name", it.second as String)
                        }
                    }
                }
                BackendLoginPageEvents.OnForgetPassword -> {
                    BackendForgetPasswordFragment().apply {
                        arguments = Bundle()
                    }
                }
            }
            // Both branches set a Bundle, so these writes always land. A key absent from this
            // fragment's arguments is copied as a null value.
            fragment.arguments?.putString("email", arguments?.getString("email"))
            fragment.arguments?.putString("gigya_user", arguments?.getString("gigya_user"))
            fragment.arguments?.putString("whitelabel", arguments?.getString("whitelabel"))

            navigate(fragment)
        }
    }
}
