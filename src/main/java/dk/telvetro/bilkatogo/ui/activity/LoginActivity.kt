/*
 * Runs the login flow in one container, swapping fragments with replace while a stack of tags
 * mirrors the visible history. Forward navigation pushes a tag along with the transaction. Back
 * navigation, from the header button or the system back, pops the tag and shows the fragment
 * stored under the previous one. The activity finishes when only one tag remains. The tag stack
 * and the application's structure are saved to the bundle; on recreation they are restored and
 * analytics is set up, instead of the welcome fragment being shown. Fragments also call back here
 * to change the header, progress, snackbar and status bar look.
 */
package dk.telvetro.bilkatogo.ui.activity

import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.ActivityLoginBinding
import dk.telvetro.bilkatogo.model.Structure
import dk.telvetro.bilkatogo.model.uimodel.CustomSnackbar
import dk.telvetro.bilkatogo.ui.fragment.BaseLoginFragment
import dk.telvetro.bilkatogo.ui.fragment.UserWelcomeFragment
import dk.telvetro.bilkatogo.ui.fragment.ZipcodeFragment
import java.util.Stack
import java.util.UUID

class LoginActivity : BaseActivity() {

    lateinit var binding: ActivityLoginBinding

    /**
     * Holds the tags of fragments pushed with shouldAdd, oldest at the bottom and the current one
     * on top; a size of 1 means only the first screen is in history.
     */
    private val backStackMap = Stack<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // This default back handler is replaced if a fragment calls leftButtonClickListener.
        binding.btnLeftLogin.setOnClickListener {
            this.goBack()
        }

        addTopPaddingToParentContainer(binding.parentLogin)

        // On recreation the fragment manager restores the fragments itself, so only the tag stack
        // and structure are restored here and no first fragment is pushed.
        if (savedInstanceState != null) {
            val backStackList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getSerializable(BACK_STACK_MAP, ArrayList::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getSerializable(BACK_STACK_MAP) as? ArrayList<*>
            }
            // The saved list runs from bottom to top, so pushing in list order rebuilds the same
            // stack: ["welcome", "zip"] leaves "zip" on top.
            if(backStackList is ArrayList<*>) {
                backStackList.forEach {
                    if(it is String) backStackMap.push(it)
                }
            }

            // The !! makes recreation throw if the bundle holds no structure.
            B2GApplication.instance.structure = savedInstanceState.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable(STRUCTURE, Structure::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelable(STRUCTURE) as? Structure
                }
            }!!

            AnalyticsHelper.initialize(B2GApplication.instance)
            AnalyticsHelper.setUID(B2GApplication.instance.preferences.iposenUserID)
            AnalyticsHelper.setTrackingID(B2GApplication.instance.preferences.TID)
            AnalyticsHelper.setDefaultCurrency()
            AnalyticsHelper.setDefaultParameters()
        } else pushFragments(UserWelcomeFragment(), true)


        // Registering with this activity as owner ties the callback to its lifecycle.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // Tapping outside an input field drops focus and hides the keyboard
        val touchEventListener = View.OnTouchListener { view, event ->
            if(event.action == MotionEvent.ACTION_DOWN) {
                // The listener always returns false, so it never consumes the touch; it only
                // clears focus and hides the keyboard on ACTION_DOWN.
                if(view is EditText || view is SearchView) return@OnTouchListener false
                this.currentFocus?.clearFocus()
                (view.context.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken,0)
            }
            return@OnTouchListener false
        }

        binding.touchInterceptorLogin.setOnTouchListener(touchEventListener)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(STRUCTURE, B2GApplication.instance.structure)
        outState.putSerializable(BACK_STACK_MAP, ArrayList(backStackMap))
        super.onSaveInstanceState(outState)
    }

    override fun popFragments(showPoppedFragment: Boolean) {
        // The element at size - 2 is the screen below the current one. With [welcome, zip, login],
        // it finds "zip", pops "login" and shows the zip fragment. If no fragment has that tag,
        // the stack is left unchanged.
        if(backStackMap.size > 1) {
            supportFragmentManager.findFragmentByTag(backStackMap.elementAt(backStackMap.size - 2))?.let { targetFragment ->
                backStackMap.pop()
                // With false, only the tag is removed and the container keeps showing what it has.
                if(showPoppedFragment) {
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    fragmentTransaction.replace(R.id.containerFragmentLogin, targetFragment, targetFragment.tag)
                    fragmentTransaction.commit()
                }
            }
        }
    }

    private fun pushFragments(fragment: Fragment, shouldAdd: Boolean) {
        // A fragment that has not been added yet has no tag, so a random UUID gives it a unique
        // one.
        val tag = fragment.tag ?: UUID.randomUUID().toString()

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.containerFragmentLogin, fragment, tag)

        // When shouldAdd is false, the content is replaced without a history entry, so back
        // navigation skips that screen.
        if(shouldAdd) {
            backStackMap.push(tag)
            // Adding to the manager's back stack keeps the replaced fragment held by the manager,
            // so popFragments can still find it by tag.
            fragmentTransaction.addToBackStack(null)
        }

        // Unlike commit, this does not throw after state has been saved, but the change can be
        // lost if the activity is then recreated.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun getCurrentFragment(): Fragment? {
        // This is the last entry in the manager's list; with no fragments the index is -1 and the
        // call throws.
        return supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1]
    }

    override fun goBack() {
        // super may already call finish for the login-fail fragment, and popping still runs
        // afterwards.
        super.goBack()
        onBackPressedCallback.handleOnBackPressed()
    }

    override fun fullScreenFragment(headerGone: Boolean, bottomNavGone: Boolean) {
        if (headerGone)
            // bottomNavGone has no effect here; only the header is toggled.
            binding.rllLoginHeader.visibility = View.GONE
        else
            binding.rllLoginHeader.visibility = View.VISIBLE
    }

    override fun setPageTitle(title: String) {
        binding.txtLoginTitle.text = title
    }

    override fun navigate(fragment: Fragment) {
        pushFragments(fragment, true)
    }

    override fun leftTopButtonVisibility(visibility: Int) {
        binding.btnLeftLogin.visibility = visibility
    }

    override fun leftButtonClickListener(listener: (View) -> Unit) {
        binding.btnLeftLogin.setOnClickListener { listener.invoke(it) }
    }

    override fun setProgressVisible(visible: Boolean, hideContent: Boolean) {
        // The base call does nothing. INVISIBLE keeps the container's space, so the layout does
        // not shift while content is hidden, and the parent is dimmed to 0.6 alpha during loading.
        super.setProgressVisible(visible, false)
        binding.pgrBarLogin.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.parentLogin.alpha = if(visible) 0.6f else 1f
        binding.containerFragmentLogin.visibility = if (hideContent) View.INVISIBLE else View.VISIBLE
    }

    override fun createSnackBar(
            message: String,
            icon: Int,
            iconTintColor: Int,
            bgColor: Int,
            txtColor: Int,
            isAction: Boolean,
            listener: ((View) -> Unit)?,
            duration: Long
    ) {
        CustomSnackbar.make(
                binding.snackBarLogin,
                message,
                icon,
                iconTintColor,
                bgColor,
                txtColor,
                isAction,
                listener,
                duration
        ).apply {
            // The width is widened before show so the snackbar spans the full snackBarLogin area.
            this.view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.show()
        }
    }

    override fun dropAndNavigate(nextFragment: Fragment) {
        // This behaves exactly like navigate, so the current fragment stays in history rather than
        // being dropped.
        navigate(nextFragment)
    }

    override fun updateParentViewBackgroundColor() {
       val currentFragment = getCurrentFragment()

        // Branch order matters: on API 35 and above, the parent background is coloured and the
        // fragment checks below are never reached. Below 35, the fragment sets the status bar
        // colour. Fragments matching no branch leave the colours unchanged.
        when {
         isAndroid15OrHigher() && currentFragment is UserWelcomeFragment -> {
             binding.parentLogin.setBackgroundColor(resources.getColor(R.color.colorPrimaryBlue, null))
             updateStatusBarAppearance(false)
         }

         isAndroid15OrHigher() -> {
             binding.parentLogin.setBackgroundColor(resources.getColor(R.color.colorWhite, null))
             updateStatusBarAppearance(true)
         }

         currentFragment is UserWelcomeFragment -> {
             currentFragment.setStatusBarColor(R.color.colorPrimaryBlue)
             updateStatusBarAppearance(false)
         }

         currentFragment is ZipcodeFragment ->{
             currentFragment.setStatusBarColor(R.color.colorWhite)
             updateStatusBarAppearance(true)
         }
         currentFragment is BaseLoginFragment -> {
             currentFragment.setStatusBarColor(R.color.colorWhite)
             updateStatusBarAppearance(true)
         }
     }
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // finish does not return, so popFragments still runs, but with one tag it finds
            // nothing to pop.
            if (backStackMap.size == 1) finish()
            popFragments(true)
        }
    }
}
