/*
 * Base fragment for the login screens. It forwards UI requests such as titles, progress,
 * navigation and top-bar buttons to its host BaseActivity. baseActivity is only a freshly built
 * placeholder until onViewCreated swaps in the real host. onViewCreated then calls setUpActivityUI
 * to reset the activity chrome. Subclasses keep their view binding in _binding, which
 * onDestroyView clears. showFulfilment sends the user to the zipcode or the fulfilment screen,
 * depending on the customer's temporary zipcode.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.ui.activity.BaseActivity

open class BaseLoginFragment : Fragment() {

    companion object {
        const val EMAIL = "email"
        const val CUSTOMER_NAME = "customer_name"
        const val FIRST_TIME = "first_time"
        const val POST_LOGIN_ACTION = "postLoginAction"
        const val LOGIN_FOR = "login_for"
        const val IDP_URL = "idp_url"
        const val WHITELABEL = "whitelabel"
        const val MIGRATED = "migrated"
        const val GIGYA = "gigya_user"
    }

    protected var _binding: ViewBinding? = null
    /**
     * Holds a placeholder instance until onViewCreated. Any delegate called before then acts on
     * this unattached object, not on the host.
     */
    protected var baseActivity: BaseActivity = BaseActivity()

    /**
     * Activity-related stuff
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the host is not a BaseActivity. It must run before
        // setUpActivityUI, which delegates through this field.
        baseActivity = activity as BaseActivity
        setUpActivityUI()
    }

    /**
     * bottomNavGone defaults to false, so fullScreenFragment(false) leaves both the header and the
     * bottom navigation shown.
     */
    protected fun fullScreenFragment(headerGone: Boolean, bottomNavGone: Boolean = false) {
        baseActivity.fullScreenFragment(headerGone, bottomNavGone)
    }

    protected fun setPageTitle(title: String) {
        baseActivity.setPageTitle(title)
    }

    fun navigate(fragment: Fragment) {
        baseActivity.navigate(fragment)
    }

    fun setProgressVisible(visible: Boolean = true, hideContent: Boolean = false) {
        baseActivity.setProgressVisible(visible, hideContent)
    }

    private fun setNavBarRightButtonDrawable(drawableId: Int?, tintColor: Int?) {
        baseActivity.setRightTopButtonDrawable(drawableId, tintColor)
    }

    private fun setNavBarLeftButtonDrawable(drawableId: Int, tintColor: Int) {
        baseActivity.setLeftTopButtonDrawable(drawableId, tintColor)
    }

    private fun shouldAskZipcode(): Boolean {
        // Returns true when there is no delivery address or its temporaryZipcode is null or empty.
        // For example, with deliveryAddress == null the safe call yields null, isNullOrEmpty
        // returns true, and showFulfilment opens ZipcodeFragment.
        return B2GApplication.instance.customer.deliveryAddress?.temporaryZipcode.isNullOrEmpty()
    }

    fun showFulfilment() {
        if (shouldAskZipcode()) {
            navigate(ZipcodeFragment())
        } else {
            navigate(FulfilmentFragment())
        }
    }

    /**
     * Overrides run from onViewCreated after baseActivity is set. The tint arguments passed here
     * are color resource ids, not resolved colors.
     */
    open fun setUpActivityUI() {
        setNavBarLeftButtonDrawable(
            R.drawable.outline_keyboard_arrow_left_24,
            R.color.colorPrimaryBlack
        )
        setNavBarRightButtonDrawable(null, null)
        baseActivity.updateParentViewBackgroundColor()
        baseActivity.rightTopButtonVisibility(View.GONE)
        baseActivity.rightButtonClickListener {  }
        fullScreenFragment(false)
    }

    /**
     * ViewBinding related
     */

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null // Set nullable binding to null to release memory
    }

    fun setStatusBarColor(color: Int) {
        // color is a resource id. It is resolved against the host activity before being written to
        // that activity's window.
        baseActivity.window.statusBarColor = ContextCompat.getColor(baseActivity, color)
    }
}
