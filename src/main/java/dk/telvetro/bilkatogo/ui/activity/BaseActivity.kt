/*
 * Provides a base FragmentActivity whose navigation, header, progress and snackbar hooks do
 * nothing by default, so subclasses override only what their layout supports. It records itself as
 * the application's current activity on resume and on configuration change. It clears that record
 * on stop or destroy, but only while the record still points to itself. When a View is set as
 * content, the font scale is first clamped. It also offers helpers for status bar icon colour and
 * for top insets on Android 15 and above.
 */
package dk.telvetro.bilkatogo.ui.activity

import android.content.res.Configuration
import android.os.Build
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.NotificationViewType
import dk.telvetro.bilkatogo.ui.fragment.GigyaLoginFailFragment

open class BaseActivity : FragmentActivity() {
    /**
     * Bundle keys that subclasses use when saving and restoring state; LoginActivity stores the
     * structure and its tag stack under two of them.
     */
    companion object {
        const val STRUCTURE = "structure"
        const val BOTTOM_NAVIGATION = "bottom_navigation"
        const val BACK_STACK_MAP = "back_stack_map"
    }

    /**
     * Returning null here means the base goBack never finishes unless a subclass supplies the
     * current fragment.
     */
    open fun getCurrentFragment(): Fragment? {
        return null
    }

    open fun navigate(fragment: Fragment) = Unit

    /**
     * Finishes only when the current fragment is a GigyaLoginFailFragment; otherwise it does
     * nothing, so overrides that call super keep this check.
     */
    open fun goBack() = run { if(getCurrentFragment() is GigyaLoginFailFragment) finish() }

    open fun popFragments(showPoppedFragment: Boolean) {}

    open fun pushFragments(tag: Int, fragment: Fragment, shouldAdd: Boolean) = Unit

    open fun updateParentViewBackgroundColor() {}

    open fun leftTopButtonVisibility(visibility: Int) = Unit

    open fun leftButtonClickListener(listener: (View) -> Unit) = Unit
    open fun rightButtonClickListener(listener: (View) -> Unit) = Unit

    open fun rightTopButtonVisibility(visibility: Int) = Unit

    open fun setRightTopButtonDrawable(source: Int?, tintColor: Int?) = Unit

    open fun setLeftTopButtonDrawable(source: Int, tintColor: Int) = Unit


    open fun fullScreenFragment(headerGone: Boolean, bottomNavGone: Boolean = false) = Unit

    open fun setProgressVisible(visible: Boolean, hideContent: Boolean = false) = Unit

    open fun setTopHeaderElevation(elevation: Float) = Unit

    open fun setPageTitle(title: String) = Unit

    open fun getCurrentNavTab() = -1

    open fun createSnackBar(
            message: String,
            icon: Int,
            iconTintColor: Int,
            bgColor: Int,
            txtColor: Int,
            isAction: Boolean,
            listener: ((View) -> Unit)? = null,
            duration: Long
    ) = Unit

    /**
     * These readiness flags start false, and this class never reads or sets them.
     */
    var isStructureReady = false
    var isNotificationsReady = false
    var isConsumerFacingHierarchyReady = false

    open fun dropAndNavigate(nextFragment: Fragment) = Unit

    open fun checkDone() = Unit
    open fun setUpProfileTab(isBusiness: Boolean) = Unit

    open fun clearBackStack(navigationId: Int = -1, clearAll: Boolean = false) = Unit

    open fun addNotificationViewToTop(text: String, type: NotificationViewType, buttonText: String, notificationId: String, duration: Int) {}

    /**
     * Only this View overload clamps the font scale, and it does so before the view is attached so
     * the content uses the clamped value.
     */
    override fun setContentView(view: View?) {
        adjustFontScale()
        super.setContentView(view)
    }

    override fun onResume() {
        super.onResume()
        B2GApplication.instance.currentActivity = this
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        B2GApplication.instance.currentActivity = this
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        // Clearing on stop as well as on destroy means a stopped activity does not stay registered
        // as current.
        clearReferences()
        super.onStop()
    }

    override fun onDestroy() {
        clearReferences()
        super.onDestroy()
    }

    private fun clearReferences() {
        val currActivity = B2GApplication.instance.currentActivity
        // The identity check matters when a new activity resumes before the old one stops: the old
        // activity's onStop must not clear the new one's entry.
        if (currActivity != null && currActivity == this) B2GApplication.instance.currentActivity = null
    }

    // Keeps the system font scale within a range the layouts support
    private fun adjustFontScale() {
        // The configuration object is changed in place; for example, a system scale of 2.0 becomes
        // 1.45 and 0.6 becomes 0.8.
        val configuration = resources.configuration
        if (configuration.fontScale < 0.8f) {
            configuration.fontScale = 0.8f
        }

        if(configuration.fontScale > 1.45f) {
            configuration.fontScale = 1.45f
        }

        val metrics = resources.displayMetrics
        // scaledDensity is the factor for sp units, so with density 2.0 and a clamped scale of
        // 1.45 it becomes 2.9.
        metrics.scaledDensity = configuration.fontScale * metrics.density
    }

    fun updateStatusBarAppearance(isLight: Boolean) {
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        // Passing true requests dark status bar icons for a light background; false requests light
        // icons.
        windowInsetsController?.isAppearanceLightStatusBars = isLight
    }

    fun addTopPaddingToParentContainer(parentView: View) {
        if (isAndroid15OrHigher()) {
            // On API 35 and above, the top padding is replaced by the system bars' top inset while
            // the other paddings are kept, and the insets are passed on unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(parentView) { view, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, view.paddingBottom)
                insets
            }
        }
    }

    fun isAndroid15OrHigher(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
    }
}
