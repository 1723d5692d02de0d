/*
 * Shows a splash screen while three startup requests run through BaseActivityViewModel, then sends
 * the user on. onCreate builds the view model, subscribes to its events, starts the requests and
 * creates a main-thread handler; onResume then polls checkDone every 500 ms. Each ready event sets
 * one flag, and once all three are set checkDone opens the login or main screen and finishes.
 * Other events can instead show a blocking no-connection sheet whose retry reissues the requests,
 * or jump to the update screen.
 */
package dk.telvetro.bilkatogo.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.ui.BaseActivityEvents
import dk.telvetro.bilkatogo.ui.NoInternetConnectionPageEvent
import dk.telvetro.bilkatogo.ui.fragment.NoInternetConnectionBSF
import dk.telvetro.bilkatogo.ui.listener.NoInternetConnectionPageListener
import dk.telvetro.bilkatogo.ui.viewmodel.BaseActivityViewModel

class SplashActivity : BaseActivity() {

    /**
     * Polling interval, used for the first check after resume and for every retry.
     */
    private val splashTimeOut:Long = 500 // 500 ms
    private lateinit var handler: Handler
    private lateinit var viewModel:BaseActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.SplashScreen)
        AnalyticsHelper.setDefaultCurrency()
        AnalyticsHelper.logAppOpenEvent()

        initializeViewModel()
        setupObservers()
        getData()
        // Must exist before onResume posts to it; onResume always runs after onCreate.
        handler = Handler(Looper.getMainLooper())
    }

    override fun onResume() {
        super.onResume()
        handler.postDelayed(checkDoneRunnable, splashTimeOut)
    }

    override fun onPause() {
        super.onPause()
        // Cancels the pending check so no navigation happens while paused; onResume restarts
        // polling.
        handler.removeCallbacks(checkDoneRunnable)
    }

    private fun initializeViewModel(){
        viewModel = ViewModelProvider(this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    // The factory ignores the requested class and always builds a
                    // BaseActivityViewModel, which matches the class passed to get.
                    return BaseActivityViewModel() as T
                }
            }).get(BaseActivityViewModel::class.java)
    }

    private fun setupObservers(){
        viewModel.generalPageEventLiveData.observe(this,
            Observer {
                // it.first is the event kind and it.second an optional payload; only the update
                // event reads the payload, cast to String.
                when(it.first){
                    BaseActivityEvents.OnStructureReady -> {
                        isStructureReady = true
                    }
                    BaseActivityEvents.OnGoToUpdateVersionActivity ->{
                        goToUpdateVersionActivity(it.second as String)
                    }
                    BaseActivityEvents.OnShowNoInternetConnectionFragment ->{
                        showNoInternetConnectionFragment()
                    }
                    BaseActivityEvents.OnNotificationsReady ->{
                        isNotificationsReady = true
                    }
                    BaseActivityEvents.OnConsumerFacingHierarchyReady->{
                        isConsumerFacingHierarchyReady = true
                    }
                }
            })
    }

    private fun getData(){
        viewModel.getStructure()
        viewModel.getBackendNotifications()
        viewModel.getConsumerFacingHierarchy()
    }

    private fun showNoInternetConnectionFragment(){
        val bsf = NoInternetConnectionBSF()
        // Back and outside taps cannot dismiss the sheet; the only event handled is OnTryAgain,
        // which reruns all three requests.
        bsf.isCancelable = false
        bsf.setPageListener(object:NoInternetConnectionPageListener{
            override fun onNoInternetConnectionEvent(event: NoInternetConnectionPageEvent) {
                when(event){
                    NoInternetConnectionPageEvent.OnTryAgain ->{
                        getData()
                    }
                }
            }
        })
        bsf.show(this@SplashActivity.supportFragmentManager, bsf.tag)
    }

    override fun checkDone() {
        // Example: if structure and notifications are ready at the 500 ms check but the hierarchy
        // is not, the check reposts itself and runs again at 1000 ms.
        if (isStructureReady && isNotificationsReady && isConsumerFacingHierarchyReady) {
            // A first installation goes to login even when the user is logged in.
            if(B2GApplication.instance.preferences.isFirstInstallation || !B2GApplication.instance.isLoggedIn()) {
                startActivity(Intent(this, LoginActivity::class.java))
            }
            else{
                startActivity(Intent(this, MainActivity::class.java))
            }
            // Finishing removes the splash, so back from the next screen does not return here.
            finish()
        } else {
            handler.postDelayed(checkDoneRunnable, splashTimeOut)
        }
    }

    private fun goToUpdateVersionActivity(path: String?){
        val intent = Intent(this, UpdateVersionActivity::class.java)
        intent.putExtra("Path", path)
        // These flags clear the current task, so the update screen becomes its root and nothing
        // lies under it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    // Runnables
    private val checkDoneRunnable = Runnable {
        checkDone()
    }
}
