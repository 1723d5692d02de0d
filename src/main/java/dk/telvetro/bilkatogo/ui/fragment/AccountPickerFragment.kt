/*
 * Lets the user choose which organisation account to shop as, then routes onward once one is
 * selected. onCreateView inflates the binding, and onViewCreated builds the view model and reads
 * the arguments. It then observes page events: loading enables the choose button, and a selection
 * either returns to the previous screen or runs the requested post-login step. getArgs needs the
 * view model already assigned, so it runs after creation.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.FragmentAccountPickerBinding
import dk.telvetro.bilkatogo.model.B2BOrganisationModel
import dk.telvetro.bilkatogo.ui.AccountPickerPageEvents
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.activity.PostLoginAction
import dk.telvetro.bilkatogo.ui.viewmodel.AccountPickerViewModel

class AccountPickerFragment : BaseFragment() {
    private lateinit var viewModel: AccountPickerViewModel
    /**
     * Casts the base class's shared _binding, so it only works between onCreateView and view
     * teardown; outside that window the !! throws.
     */
    private val binding get() = _binding!! as FragmentAccountPickerBinding

    /**
     * Set from the arguments in getArgs; null means no follow-up step was requested and a
     * selection simply goes back.
     */
    private var postLoginAction: PostLoginAction? = null

    override fun clearRcvAdapters() {
        binding.rcvAccountPicker.adapter = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentAccountPickerBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory ignores modelClass and always builds a no-argument AccountPickerViewModel;
        // ViewModelProvider keeps that instance for this fragment.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return AccountPickerViewModel() as T
            }
        })[AccountPickerViewModel::class.java]

        binding.viewModel = viewModel

        // Must come after the view model is assigned, because it calls populatePage or
        // getB2BOrganisations on it.
        getArgs()

        viewModel.accountPickerPageEventLiveData.observe(viewLifecycleOwner) {
            // Each event is a pair, and only its first element is used to pick a branch.
            when (it.first) {
                AccountPickerPageEvents.OnPageLoaded -> {
                    binding.btnChooseAccount.isEnabled = true
                }
                AccountPickerPageEvents.OnOrganisationSelected -> {
                    // Without a post-login action we return to the previous screen, otherwise we continue with the requested step
                    if (postLoginAction == null) {
                        // Passes true when the customer is not shopping as private.
                        setUpProfileTab(!B2GApplication.instance.customer.isShoppingAsPrivate())
                        AnalyticsHelper.setDefaultParameters()
                        onBackButtonPressed()
                    } else {
                        when (postLoginAction) {
                            PostLoginAction.GoToShopping -> {
                                // Go to logged in main activity
                                val intent = Intent(context, MainActivity::class.java)
                                context.startActivity(intent)
                                context.finish()
                            }
                            PostLoginAction.FirstSignup -> {
                                // Go to intro to pickup
                                val f = IntroToPickUpFragment()
                                navigate(f)
                            }
                            PostLoginAction.SelectStore -> showFulfilment()
                            else -> {}
                        }
                    }
                }
                else -> { }
            }
        }
    }

    private fun getArgs() {
        // A list passed under "organisations" fills the page directly; a missing or wrongly typed
        // value becomes null and a fetch runs instead.
        val preloadedOrganisations = arguments?.getSerializable("organisations") as? ArrayList<B2BOrganisationModel>

        postLoginAction = arguments?.get("postLoginAction") as? PostLoginAction

        if (preloadedOrganisations != null) {
            viewModel.populatePage(preloadedOrganisations)
        } else {
            viewModel.getB2BOrganisations()
        }
    }

    override fun setUpActivityUI() {
        super.setUpActivityUI()
        val title = context.getString(R.string.shopping_as)
        setPageTitle(title)
        context.leftTopButtonVisibility(View.VISIBLE)
        fullScreenFragment(false, true)

        // Records the screen view each time the activity UI is set up for this fragment.
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.AccountPicker)

    }
}
