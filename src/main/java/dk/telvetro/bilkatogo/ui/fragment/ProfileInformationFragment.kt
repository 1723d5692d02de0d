/*
 * Shows the profile information page inside MainActivity. onCreateView inflates the binding, and
 * onViewCreated builds a ProfileInformationViewModel through an inline factory, binds it and
 * observes its page events. setUpActivityUI sets up the activity header: it sets the title, tracks
 * the screen in analytics, shows both top buttons and puts an edit icon on the right one. An
 * EditPersonalCard event carries the current card number and opens an EditTextBSF bottom sheet;
 * the value saved there goes back into the view model's discountCardNo and the page items are
 * rebuilt. The right top button starts a profile update flow and passes the customer's email
 * along.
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
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.FragmentProfileInformationBinding
import dk.telvetro.bilkatogo.ui.ProfileInformationPageEvents
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.viewmodel.ProfileInformationViewModel
import dk.telvetro.bilkatogo.util.LoginFor

class ProfileInformationFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated. The bottom-sheet callback in openPersonalCardFragment reads it,
     * so that sheet can only be opened after the view exists.
     */
    private lateinit var viewModel: ProfileInformationViewModel

    /**
     * Casts the base class's _binding to this layout's binding and throws whenever _binding is
     * null, so it is only usable while the view exists.
     */
    private val binding
        get() = _binding!! as FragmentProfileInformationBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileInformationBinding.inflate(inflater, container, false)
        // Makes LiveData expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun setUpActivityUI() {
        super.setUpActivityUI()
        setPageTitle(context.getString(R.string.profile_information))
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.ProfileInformation)
        context.leftTopButtonVisibility(
            View.VISIBLE
        )
        fullScreenFragment(
            headerGone = false,
            bottomNavGone = true
        )

        context.rightTopButtonVisibility(
            View.VISIBLE
        )
        setNavBarRightButtonDrawable(
            R.drawable.baseline_edit_24,
            R.color.colorPrimaryBlack
        )
        (context as MainActivity).binding.btnRight.isActivated = false

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory ignores the requested class and always builds a ProfileInformationViewModel.
        // ViewModelProvider hands back an already stored instance for this fragment, so
        // initializeViewModel also runs on that reused model when the view is recreated.
        viewModel =
            ViewModelProvider(
                this,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(aClass: Class<T>): T {
                        return ProfileInformationViewModel() as T
                    }
                }).get(ProfileInformationViewModel::class.java)

        binding.viewModel = viewModel
        viewModel.initializeViewModel()


        // Each event is a pair of event type and payload. For EditPersonalCard the payload must be
        // a String, or the cast throws ClassCastException.
        viewModel.profileInformationEventLiveData.observe(viewLifecycleOwner) {
            when (it.first) {
                ProfileInformationPageEvents.EditPersonalCard -> {
                    openPersonalCardFragment(it.second as String)
                }
            }
        }


        setListeners()

    }

    override fun setListeners() {
        super.setListeners()

        // The edit button opens the profile update flow of the identity provider
        (context as MainActivity).binding.btnRight.setOnClickListener {
            val gigyaIDPFragment = GigyaIDPFragment()
            val bundle = Bundle()
            // If the customer has no profile, a null email is stored under the key.
            bundle.putString("email", B2GApplication.instance.customer.profile?.email)
            bundle.putString(
                "idp_url",
                "https://customervalidate.example/updateProfile?clientId=CLIENT_ID_PLACEHOLDER&tenantId=2&clientFlow=updateProfile&nonce=none&clientTraceId=test&emailOrPhone="
            )
            bundle.putSerializable("login_for", LoginFor.ProfileUpdate)
            navigate(gigyaIDPFragment)
            gigyaIDPFragment.arguments = bundle
        }
    }

    private fun openPersonalCardFragment(cardNo: String) {
        val editTextBSheet = EditTextBSF()
        val bundle = Bundle()
        bundle.putString("input_text", cardNo)
        editTextBSheet.arguments = bundle
        editTextBSheet.setEditTextListener(object : EditTextBSF.EditTextListener {
            override fun onInputSaved(response: Any) {
                // The sheet's response is cast to String and stored before the list items are
                // rebuilt, so the page shows the new card number.
                viewModel.discountCardNo = response as String
                viewModel.populateProfilePageItems()
            }
        })

        editTextBSheet.setEditTextPageType(EditTextBSF.EditTextPageTypes.PersonalCard)


        (context as MainActivity).supportFragmentManager.let {
            // Shown through the activity's fragment manager rather than this fragment's child
            // manager.
            editTextBSheet.show(it, editTextBSheet.tag)
        }
    }

    override fun onDestroyView() {
        // Detaches the list adapter before the view is torn down.
        binding.rcvProfileInfo.adapter = null
        super.onDestroyView()
    }
}
