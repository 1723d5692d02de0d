/*
 * The full-screen page form of the replacement settings. It uses the same
 * ReplacementSettingsViewModel as ReplacementSettingsBSF but builds it with false. It inflates and
 * binds the layout and initializes the view model. setUpActivityUI sets the header title, records
 * the screen in analytics, shows the left top button and hides the bottom navigation. It observes
 * no page events itself; the bound layout and view model drive the list.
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
import dk.telvetro.bilkatogo.databinding.FragmentReplacementSettingsBinding
import dk.telvetro.bilkatogo.ui.viewmodel.ReplacementSettingsViewModel

class ReplacementSettingsFragment : BaseFragment() {

    /**
     * Built lazily on first access in onViewCreated. ViewModelProvider returns the stored instance
     * for this fragment if there is one, so the factory runs at most once per store.
     */
    private val viewModel: ReplacementSettingsViewModel by lazy {
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return ReplacementSettingsViewModel(false) as T
                }
            }).get(ReplacementSettingsViewModel::class.java)

    }

    /**
     * Throws whenever _binding is null, so it is only valid while the view exists.
     */
    private val binding
        get() = _binding!! as FragmentReplacementSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReplacementSettingsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun setUpActivityUI() {
        super.setUpActivityUI()
        setPageTitle(context.getString(R.string.replacement_settings))
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.ReplacementSettings)
        context.leftTopButtonVisibility(
            View.VISIBLE
        )
        fullScreenFragment(
            headerGone = false,
            bottomNavGone = true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Runs on every view creation, including when the view model was kept from earlier.
        viewModel.initializeViewModel()
    }

    override fun onDestroyView() {
        // Clears the list adapter before the base class tears down the view, as the profile page
        // does.
        binding.rcvReplacementSettings.adapter = null
        super.onDestroyView()
    }

}
