/*
 * Hosts a web-based identity sign-in or sign-up flow and turns its outcome into the next app
 * screen. onViewCreated reads the arguments, appends the URL-encoded email to the flow URL and
 * starts the InterceptingWebView, which reports back through the Callback methods. A finished flow
 * hands its token to GigyaIDPViewModel, whose events arrive as pairs of event and payload and lead
 * to loading a profile, picking a store or account, or a failure screen, depending on loginFor.
 * While the fragment is resumed, a global layout listener shrinks the root view when the visible
 * window area drops by more than a quarter, and onPause restores the height captured in onResume.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.FragmentGigyaIdpBinding
import dk.telvetro.bilkatogo.model.CreateUpdateUserResponse
import dk.telvetro.bilkatogo.model.InterceptingWebView
import dk.telvetro.bilkatogo.ui.GigyaIDPEvents
import dk.telvetro.bilkatogo.ui.activity.LoginActivity
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.activity.PostLoginAction
import dk.telvetro.bilkatogo.ui.viewmodel.GigyaIDPViewModel
import dk.telvetro.bilkatogo.util.LoginFor
import dk.telvetro.bilkatogo.util.getRootView
import dk.telvetro.bilkatogo.util.hideKeyboard
import java.net.URLEncoder

class GigyaIDPFragment : BaseLoginFragment(), InterceptingWebView.Callback {

    companion object {
        /**
         * A completion URL starts with this 27-character prefix, which onFlowCompleted strips to
         * keep only the token.
         */
        const val loginFlowFinishUrl = "http://localhost/#id_token="
        const val loginFlowSkipUrl = "http://localhost"
    }
    lateinit var url: String
    private lateinit var viewModel: GigyaIDPViewModel
    private val binding
        get() = _binding!! as FragmentGigyaIdpBinding
    /**
     * Read once; when it is null, onViewCreated starts no web flow at all.
     */
    val email: String? by lazy {
        arguments?.getString("email")
    }
    /**
     * Replaced by getArgs from the login_for argument.
     */
    private var loginFor: LoginFor = LoginFor.Authentication
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { resizeFragment() }
    private var layoutParams: ViewGroup.LayoutParams? = null
    private lateinit var childView: View
    /**
     * Last visible height handled, so repeated layout passes with an unchanged height do no work.
     */
    private var previousHeight: Int = 0
    /**
     * Root height captured in onResume and written back when the visible area grows again or in
     * onPause.
     */
    private var originalHeight: Int = 0
    private var isFragmentVisible: Boolean = false

    /**
     * Organisations on the cached customer take precedence: if there are any, the account picker
     * opens with the action passed along, and the action is not run here. Otherwise GoToShopping
     * replaces this activity with MainActivity, FirstSignup opens the pickup intro, and
     * SelectStore requests the cart, whose response later reaches showFulfilment.
     */
    private var onLoginCompleted: ((PostLoginAction) -> Unit) =
        { postLoginAction ->
            val list = B2GApplication.getInstance().customer.organisations
            if (!list.isNullOrEmpty()) {
                val bundle = Bundle().apply {
                    putSerializable("postLoginAction", postLoginAction)
                    putSerializable("organisations", list)
                }
                navigate(AccountPickerFragment().apply {
                    arguments = bundle
                })
            } else {
                when (postLoginAction) {
                    PostLoginAction.GoToShopping -> {
                        val intent = Intent(baseActivity, MainActivity::class.java)
                        baseActivity.startActivity(intent)
                        baseActivity.finish()
                    }
                    PostLoginAction.FirstSignup -> {
                        navigate(IntroToPickUpFragment())
                    }
                    PostLoginAction.SelectStore -> {
                        viewModel.getCart()
                    }
                    else -> {}
                }
            }
        }
    /**
     * Runs when the web flow ends on the skip URL. Inside MainActivity, a cancellation URL that
     * mentions a profile update still saves the user without a token, and any other cancellation
     * goes back; under any other host the activity is closed.
     */
    private var onFlowResult: ((Boolean) -> Unit) = { isSuccess ->
        if (baseActivity is MainActivity) {
            if(isSuccess) {
                viewModel.createUpdateUser(loginFor)
            } else {
                baseActivity.goBack()
            }
        } else {
            baseActivity.finish()
        }
    }

    //region fragment lifecycle
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGigyaIdpBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun setUpActivityUI() {
        super.setUpActivityUI()
        fullScreenFragment(false, true)
        // The toolbar back button drives the web view's own history; onDestroyView puts the
        // default behaviour back.
        baseActivity.leftButtonClickListener {
            binding.webViewIDP.onBackPressed()
        }

        // An empty or missing gigya_user leaves title and tracking untouched; "NONE" marks a new
        // user and any other value a login.
        arguments?.getString("gigya_user", "")?.let {
            when (it) {
                "" -> {}
                "NONE" -> {
                    setPageTitle(baseActivity.getString(R.string.create_user))
                    AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.GigyaIdp)
                    AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.Signup)
                }
                else -> {
                    setPageTitle(baseActivity.getString(R.string.log_in))
                    AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.GigyaIdp)
                    AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.Login)
                }
            }
        }
    }

    private fun getArgs() {
        // A login_for argument of another type falls back to Authentication, just like a missing
        // one.
        arguments?.get("login_for")?.let {
            loginFor = if (it is LoginFor) {
                (it)
            } else {
                LoginFor.Authentication
            }
        } ?: run {
            loginFor = LoginFor.Authentication
        }

        // The host activity has to match the flow this fragment was opened for
        if (loginFor == LoginFor.Authentication) {
            // The bare cast throws ClassCastException when the host does not match, so a mismatch
            // fails here.
            activity as LoginActivity
        } else {
            activity as MainActivity
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory builds GigyaIDPViewModel without arguments; the provider keeps one instance
        // per fragment across configuration changes.
        viewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return GigyaIDPViewModel() as T
                }
            }).get(GigyaIDPViewModel::class.java)

        // loginFor must be set before the flow starts, because the flow callbacks and the event
        // handling read it.
        getArgs()
        childView = requireActivity().getRootView()
        childView.rootView.hideKeyboard()
        // These layout params are kept and changed in place by resizeFragment and onPause.
        layoutParams = childView.layoutParams as ViewGroup.LayoutParams

        email?.let {
            // The progress indicator stays on until onInitialPageLoaded.
            baseActivity.setProgressVisible(true)
            url = arguments?.getString("idp_url") ?: "https://customer-validate.example/apps?clientId=CLIENT_ID&tenantId=2&clientFlow=gigya&nonce=none&clientTraceId=test&emailOrPhone="

            url += URLEncoder.encode(it, "utf-8")
            binding.webViewIDP.startFlow(url, loginFlowFinishUrl, loginFlowSkipUrl)
            binding.webViewIDP.callback = this
        }

        viewModel.gigyaIDPeventLiveData.observe(viewLifecycleOwner, {

            when (it.first) {
                GigyaIDPEvents.OnCreateUpdateUser -> {
                    // The registration event is logged only for new users.
                    if (arguments?.getString("gigya_user") == "NONE") {
                        AnalyticsHelper.logCompleteRegistrationEvent(AnalyticsHelper.ScreenClass.GigyaIdp)
                    }
                    val createUpdateUserResponse = it.second as CreateUpdateUserResponse
                    when (loginFor) {
                        LoginFor.Authentication -> {
                            viewModel.getProfileAndOrganisation(createUpdateUserResponse)
                            B2GApplication.getInstance().setEmarsysContactDetail()
                        }
                        LoginFor.ProfileUpdate -> {
                            viewModel.getProfile()
                        }
                        LoginFor.BusinessPaymentVerification -> {
                            baseActivity.dropAndNavigate(PaymentProcessingFragment())
                        }
                    }
                }
                GigyaIDPEvents.OnProfileUpdated -> {
                    (baseActivity as MainActivity).onBackPressed()
                }
                GigyaIDPEvents.OnProfileAndOrganisationResponse -> {
                    val chosenPickupzone =
                        (it.second as CreateUpdateUserResponse).customerChosenPickupzone
                    when {
                        // A chosen pickup zone of "1" goes straight to shopping. Otherwise a
                        // first_time set explicitly to false selects a store, while a missing
                        // first_time counts as a first sign-up because getBoolean defaults to
                        // true.
                        chosenPickupzone == "1" -> {
                            onLoginCompleted(PostLoginAction.GoToShopping)
                        }
                        arguments != null && arguments?.getBoolean("first_time", true) == false -> {
                            onLoginCompleted(PostLoginAction.SelectStore)
                        }
                        else -> {
                            onLoginCompleted(PostLoginAction.FirstSignup)
                        }
                    }
                }
                GigyaIDPEvents.OnCreateUpdateUserFail -> {
                    navigate(GigyaLoginFailFragment())
                }
                GigyaIDPEvents.OnCartResponse -> {
                    showFulfilment()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The height is captured before the listener is attached, so it is the height before any
        // resize.
        originalHeight = layoutParams?.height ?: 0
        isFragmentVisible = true
        childView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onPause() {
        // The listener is detached before the height is restored, so no later layout pass shrinks
        // the view again.
        childView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        layoutParams?.height = originalHeight
        isFragmentVisible = false
        super.onPause()
    }
    //endregion

    //region flow callers
    override fun onFlowCompleted(completionUrl: String) {
        viewModel.createUpdateUser(loginFor, completionUrl.substring(27))
    }

    override fun onFlowCancelled(cancellationUrl: String) {
        onFlowResult(cancellationUrl.contains("profileUpdated", true))
    }

    override fun onWebError(errorCode: Int, description: String, failingUrl: String) {
        // Web errors are only logged.
        Log.i("web error", "IDP")
    }

    override fun onInitialPageLoaded() {
        baseActivity.setProgressVisible(false, false)
    }
    //endregion

    override fun onDestroyView() {
        super.onDestroyView()
        // The back button goes back to the activity's own navigation once the web view is gone.
        baseActivity.leftButtonClickListener {
            baseActivity.goBack()
        }
    }

    private fun resizeFragment() {
        val usableHeight = getUsableHeight()
        // The visibility flag stops resizing between onPause and the next onResume.
        if (usableHeight != previousHeight && isFragmentVisible) {
            val heightDifference = childView.rootView.height - usableHeight

            // Example: with a root of 2000 and a usable height of 1200, the difference of 800
            // exceeds 500, so the height becomes 1200; with a usable height of 1900, the
            // difference of 100 restores originalHeight.
            if (heightDifference > (childView.rootView.height / 4)) {
                layoutParams?.height = childView.rootView.height - heightDifference
            } else {
                layoutParams?.height = originalHeight
            }

            childView.requestLayout()
            previousHeight = usableHeight
        }
    }

    private fun getUsableHeight(): Int {
        val r = Rect()
        childView.rootView.getWindowVisibleDisplayFrame(r)
        // The height of the window area that is actually visible, which excludes anything covering
        // it such as system bars.
        return (r.bottom - r.top)
    }
}
