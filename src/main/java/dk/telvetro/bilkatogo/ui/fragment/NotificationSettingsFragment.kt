/*
 * Shows the notification settings page, a list bound to NotificationSettingsViewModel through data
 * binding. onCreateView inflates the binding. setUpActivityUI sets the page title, logs the
 * screen, shows the top-left button and hides the bottom navigation. onViewCreated attaches and
 * initializes the view model, then listens for its setting-change events and hands each value back
 * to the same view model. onDestroyView detaches the list adapter before the base class tears down
 * the view.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.databinding.FragmentNotificationSettingsBinding
import dk.telvetro.bilkatogo.ui.NotificationSettingsPageEvents
import dk.telvetro.bilkatogo.ui.viewmodel.NotificationSettingsViewModel

/**
 * Fragment holding the notification settings page
 */
class NotificationSettingsFragment : BaseFragment() {

    private val binding: FragmentNotificationSettingsBinding
        get() = _binding!! as FragmentNotificationSettingsBinding

    /**
     * Created on first access and scoped to this fragment by ViewModelProvider, so the same
     * instance is reused while the fragment's store lives. The factory ignores the requested class
     * and builds a NotificationSettingsViewModel, which matches the class passed to get.
     */
    private val viewModel : NotificationSettingsViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return (NotificationSettingsViewModel() as T)
            }
        }).get(NotificationSettingsViewModel::class.java)
    }


    /**
     * inflate layout and return view
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationSettingsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this // allows the layout to observe LiveData changes
        return (binding.root)
    }

    /**
     * set fragment specific UI settings
     */
    override fun setUpActivityUI() {
        super.setUpActivityUI()
        val pageTitle = context.getString(R.string.notification_settings)
        setPageTitle(pageTitle)
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.NotificationSettings)
        context.leftTopButtonVisibility(View.VISIBLE)
        fullScreenFragment(headerGone = false, bottomNavGone = true)
    }


    /**
     * set up listeners and respond to changes from view model
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        viewModel.initializeViewModel()

        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed when
        // the view is destroyed and not stacked again when the view is recreated.
        viewModel.notificationSettingsEventLiveData.observe(viewLifecycleOwner, Observer {
            when (it.first) {
                NotificationSettingsPageEvents.OnSettingChange -> {
                    (it.second as Int).also {
                        viewModel.setNotificationSettings(it)
                    }
                }
            }
        })
    }

    /**
     * clear view references during onDestroyView
     */
    override fun onDestroyView() {
        with(binding) {
            // Runs before super.onDestroyView so that binding can still be read here.
            rcvNotificationSettings.adapter = null //prevent memory leak
        }
        super.onDestroyView()
    }

}
