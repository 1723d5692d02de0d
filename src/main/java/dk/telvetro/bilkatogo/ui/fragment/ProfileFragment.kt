/*
 * Builds the profile menu screen and turns each event its view model emits into a navigation, a
 * confirmation or warning sheet, the phone dialer, a browser tab or a consent banner. onCreateView
 * inflates the binding. onViewCreated then restores any saved list position, creates the view
 * model, fills the menu and observes the event LiveData. Each event is a pair whose second value's
 * meaning depends on the event type. setState stores the list's layout manager state in a Bundle,
 * which getState later hands to the view model and then drops; onResume and the pickup-time
 * listener share the shouldOpenPickUpTimeSelection flag so the pickup-time sheet reopens after
 * store selection.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.FragmentProfileBinding
import dk.telvetro.bilkatogo.model.OneLineDefaultItem
import dk.telvetro.bilkatogo.ui.ContinuePageEvents
import dk.telvetro.bilkatogo.ui.ProfilePageEvents
import dk.telvetro.bilkatogo.ui.activity.LoginActivity
import dk.telvetro.bilkatogo.ui.listener.ContinuePageListener
import dk.telvetro.bilkatogo.ui.viewmodel.ProfileViewModel
import dk.telvetro.bilkatogo.util.phoneCallEnabled

class ProfileFragment : BaseFragment() {
    /**
     * Casts the base class's untyped _binding, so it is only usable between onCreateView and the
     * point where _binding is cleared.
     */
    private val binding get() = _binding as FragmentProfileBinding
    /**
     * Holds the state captured by setState until getState consumes it; null means nothing is
     * waiting to be restored.
     */
    private var bundleState: Bundle? = null
    private var rcvState: Parcelable? = null
    private lateinit var viewModel: ProfileViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        // Lets data-bound views in the layout observe LiveData on this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getState()
        // The anonymous factory builds a ProfileViewModel with no arguments. ViewModelProvider
        // calls create only when no instance is stored for this fragment yet, so a recreated view
        // reuses the existing view model.
        viewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return ProfileViewModel() as T
                }
            }).get(ProfileViewModel::class.java)
        binding.viewModel = viewModel

        viewModel.populateProfilePageItems()
        // it.first selects the branch and it.second is the payload: an OneLineDefaultItem for
        // GoToFragment and a phone number string for CustomerService.
        viewModel.profilePageEventLiveData.observe(viewLifecycleOwner){
            when (it.first) {
                ProfilePageEvents.DeleteProfile -> {
                    val deleteProfileConfirmationBSF = ConfirmationBSF()
                    deleteProfileConfirmationBSF.setPageListener(object : ContinuePageListener {
                        override fun onContinueEvent(continuePageEvents: ContinuePageEvents) {
                            when (continuePageEvents) {
                                else -> {}
                            }
                        }
                    })
                    deleteProfileConfirmationBSF.setConfirmationDialogType(
                        ConfirmationBSF.ConfirmationDialogTypes.DeleteProfileConfirmation
                    )
                    // Showing the sheet on childFragmentManager ties its lifetime to this fragment
                    // rather than to the activity.
                    deleteProfileConfirmationBSF.show(
                        childFragmentManager,
                        deleteProfileConfirmationBSF.tag
                    )
                }

                ProfilePageEvents.Logout -> {
                    val logoutConfirmationBSF = ConfirmationBSF()
                    logoutConfirmationBSF.setPageListener(object : ContinuePageListener {
                        override fun onContinueEvent(continuePageEvents: ContinuePageEvents) {
                            when (continuePageEvents) {
                                // Only an accept logs out, starts LoginActivity and finishes the
                                // host activity, so Back cannot return to signed-in screens; other
                                // events leave the user where they are.
                                ContinuePageEvents.OnAccept -> {
                                    B2GApplication.instance.logout()
                                    val intent = Intent(
                                        context, LoginActivity::class.java
                                    )
                                    startActivity(intent)
                                    requireActivity().finish()
                                }

                                else -> {}
                            }
                        }
                    })
                    logoutConfirmationBSF.setConfirmationDialogType(
                        ConfirmationBSF.ConfirmationDialogTypes.LogOutConfirmation
                    )
                    logoutConfirmationBSF.show(
                        childFragmentManager,
                        logoutConfirmationBSF.tag
                    )
                }

                ProfilePageEvents.OnAccountItemClick -> {
                    navigate(AccountPickerFragment())
                }

                ProfilePageEvents.GoToFragment -> {
                    navigateToFragment(it.second as OneLineDefaultItem)
                }

                ProfilePageEvents.CustomerService -> {
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call. When phoneCallEnabled() returns false, the NoPhoneFound warning sheet
                    // is shown instead.
                    if (phoneCallEnabled()) {
                        val phoneIntent = Intent(Intent.ACTION_DIAL)
                        phoneIntent.data = Uri.parse((it.second) as String)
                        AnalyticsHelper.logExternalClickEvent("tel://${it.second}")
                        startActivity(phoneIntent)
                    } else {
                        val noPhoneFoundBSF = WarningBSF()
                        noPhoneFoundBSF.setWarningDialogType(WarningBSF.WarningDialogTypes.NoPhoneFound)
                        noPhoneFoundBSF.show(childFragmentManager, noPhoneFoundBSF.tag)
                    }
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // The flag is set when the user leaves the pickup-time sheet to pick a store, so returning
        // to this fragment reopens the sheet.
        if (shouldOpenPickUpTimeSelection)
            startPickUpTimeSelection()
    }

    override fun setUpActivityUI() {
        super.setUpActivityUI()
        setPageTitle(getString(R.string.profile))
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.Profile)
    }

    override fun setState() {
        bundleState = Bundle()
        // If the list has no layout manager, null is stored under "rcv_state".
        rcvState = binding.rcvProfileMenu.layoutManager?.onSaveInstanceState()
        bundleState?.putParcelable("rcv_state", rcvState)
    }

    private fun getState() {
        // On API 33 and later the typed getParcelable is used. Older releases use the untyped call
        // with a safe cast, so a value of the wrong type becomes null. Clearing bundleState
        // afterwards means a saved position is applied only once.
        bundleState?.let { bundleState ->
            rcvState = if (Build.VERSION.SDK_INT >= 33) bundleState.getParcelable(
                "rcv_state",
                Parcelable::class.java
            ) else bundleState.getParcelable("rcv_state") as? Parcelable
            viewModel.layoutManagerState = rcvState
            this.bundleState = null
        }
    }

    private fun navigateToFragment(item: OneLineDefaultItem) {
        // Dispatch uses exact, case-sensitive itemType strings; any unmatched type falls through
        // to the web view branch.
        when (item.itemType) {
            "profileInformationItem" -> navigate(ProfileInformationFragment())
            "replacementSettingsItem" -> navigate(ReplacementSettingsFragment())
            "orderHistoryItem" -> navigate(OrderHistoryFragment())
            "writeToCustomerServiceItem" -> {
                (item.extras as String?)?.let {stringExtra ->
                    AnalyticsHelper.logExternalClickEvent(stringExtra)
                    // The writeToCustomerServiceItem URL from extras opens in a Custom Tab; when
                    // extras is null nothing happens.
                    val builder = CustomTabsIntent.Builder()
                    val customTabsIntent = builder.build()
                    customTabsIntent.launchUrl(requireContext(), Uri.parse(stringExtra))
                }
            }

            "storeSelectionItem" -> showFulfilment()
            "trackingPolicy" -> {
                // Consent is snapshotted before the banner opens. The callback compares it with
                // the consent after the banner and records whether it changed, for example true
                // when tracking was previously refused and is now accepted.
                val previousUserConsent = B2GApplication.instance.usercentrics.getUserConsent()
                B2GApplication.instance.usercentrics.showUsercentricsBanner(requireContext()) {
                    B2GApplication.instance.usercentrics.hasConsentChanged =
                        previousUserConsent != B2GApplication.instance.usercentrics.getUserConsent()
                }
            }
            "notificationSettingsItem" -> navigate(NotificationSettingsFragment())
            // Any other item carrying a URL is opened in the in-app web view
            else -> (item.extras as String?)?.let { stringExtra ->
                AnalyticsHelper.logExternalClickEvent(stringExtra)
                // The URL goes in under "web_url" and the item's text under "title" for the web
                // view page; items whose extras are null open nothing.
                val localNavigationWebViewFragment = GeneralWebViewFragment()
                val bundle = Bundle()
                bundle.putString("web_url", stringExtra)
                bundle.putString("title", item.text)
                localNavigationWebViewFragment.arguments = bundle
                navigate(localNavigationWebViewFragment)
            }
        }
    }

    override fun clearRcvAdapters() {
        // Detaches the adapter so the RecyclerView no longer references it.
        binding.rcvProfileMenu.adapter = null
    }

    override fun startPickUpTimeSelection() {
        val bundle = Bundle()
        // "page_type" tags the sheet with the profile screen's analytics class value.
        bundle.putString("page_type", AnalyticsHelper.ScreenClass.Profile.value)
        showPickUpTimeSelection(
            bundle,
            pickUpTimeSelectionListener = object : PickUpTimeSelectionBSF.PickUpTimeSelectionListener {
                override fun onStoreClick() {
                    // Setting the flag before showFulfilment is what lets onResume reopen the
                    // pickup-time sheet when the user comes back.
                    shouldOpenPickUpTimeSelection = true
                    showFulfilment()
                }

                override fun onDateSaved() {

                }

            },
        )
    }

}
