/*
 * Holds process-wide state for the app and sets up the Datadog, Emarsys and Usercentrics SDKs when
 * the process starts. onCreate first publishes the instance in the companion, then starts the
 * SDKs, clears old consent preferences once and asks Preferences to check for a migration.
 * Managers, preferences and the cookie jar are built lazily on first use. Emarsys callbacks arrive
 * in handleEvent, which passes them to MainActivity when it can take them and queues them
 * otherwise. logout resets cookies, customer data, API clients, search state, the Emarsys contact
 * and the age verification flags.
 */
package dk.telvetro.bilkatogo.application

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.GlobalRum
import com.datadog.android.rum.RumMonitor
import com.datadog.android.rum.tracking.MixedViewTrackingStrategy
import com.emarsys.Emarsys
import com.emarsys.config.EmarsysConfig
import com.emarsys.mobileengage.api.event.EventHandler
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.manager.AlgoliaManager
import dk.telvetro.bilkatogo.manager.BackendNotificationsManager
import dk.telvetro.bilkatogo.manager.CategoryManager
import dk.telvetro.bilkatogo.manager.MLAIManager
import dk.telvetro.bilkatogo.manager.SearchManager
import dk.telvetro.bilkatogo.manager.TemplateIDs
import dk.telvetro.bilkatogo.manager.UsercentricsManager
import dk.telvetro.bilkatogo.model.Structure
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.fragment.PaymentFragment
import dk.telvetro.bilkatogo.ui.fragment.PaymentProcessingFragment
import dk.telvetro.bilkatogo.util.JwtUtil
import dk.telvetro.bilkatogo.util.ExternalSyntheticApiModelOutline0
import dk.telvetro.bilkatogo.util.NotificationEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.json.JSONObject

open class B2GApplication : Application(), EventHandler {

    lateinit var structure : Structure

    val preferences: Preferences by lazy { Preferences(this) }
    val customer: Customer by lazy { Customer() }

    /**
     * The property customer already compiles to a JVM getter named getCustomer, so this function
     * needs a different JVM name to avoid a signature clash.
     */
    @JvmName("requireCustomer")
    fun getCustomer() = customer

    val categoryManager: CategoryManager by lazy { CategoryManager() }
    val searchManager: SearchManager by lazy { SearchManager() }
    val backendNotificationsManager: BackendNotificationsManager by lazy { BackendNotificationsManager() }
    val algoliaManager: AlgoliaManager by lazy { AlgoliaManager() }
    val mlaiManager: MLAIManager by lazy { MLAIManager() }

    /**
     * Reads the companion instance, so this must not be touched before onCreate has assigned it.
     */
    val cookieJar: PersistentCookieJar by lazy { PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(instance.applicationContext)) }

    /**
     * Because of the SupervisorJob, a failing child coroutine does not cancel the other coroutines
     * in this scope; work runs on the main thread unless a child switches dispatcher.
     */
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * These flags live only in memory, so they reset when the process restarts, and
     * clearAgeVerificationInfo resets them on logout.
     */
    var showedAgeVerification15 = false
    var showedAgeVerification16 = false
    var showedAgeVerification18 = false
    var isAgeVerificationReturn = false

    /**
     * Kotlin callers also reach these flags through the accessor names Java sees.
     */
    @JvmName("readAgeVerificationReturn")
    fun isAgeVerificationReturn() = isAgeVerificationReturn

    /**
     * Each explicit setter would clash with the JVM setter the var generates, so each gets its own
     * JVM name; all of them write the same field as a plain assignment.
     */
    @JvmName("updateShowedAgeVerification15")
    fun setShowedAgeVerification15(value: Boolean) { showedAgeVerification15 = value }

    @JvmName("updateShowedAgeVerification16")
    fun setShowedAgeVerification16(value: Boolean) { showedAgeVerification16 = value }

    @JvmName("updateShowedAgeVerification18")
    fun setShowedAgeVerification18(value: Boolean) { showedAgeVerification18 = value }

    @JvmName("updateAgeVerificationReturn")
    fun setAgeVerificationReturn(value: Boolean) { isAgeVerificationReturn = value }

    /**
     * A third route to isAgeVerificationReturn: reads return the field, and writes use the JVM
     * name writeAgeVerificationReturn to avoid the generated setter names.
     */
    var ageVerificationReturn: Boolean
        get() = isAgeVerificationReturn
        @JvmName("writeAgeVerificationReturn") set(value) { isAgeVerificationReturn = value }

    /**
     * Declared open so a subclass of this application can point the API clients at other hosts.
     */
    open var baseUrl = "https://api.shop.example/api/"
    open var cmsUrl = "https://api.retailgroup.example/v1/groceries/storefront/cms/pages/"
    open var algoliaUrl = "https://YOUR_ALGOLIA_APP_ID-dsn.algolia.net/"
    open var sgUrl = "https://api.retailgroup.example/"
    var dawaUrl = "https://api.dataforsyningen.dk/"
    var adheseUrl = "https://ads-retailgroup.adhese.example/"
    val usercentrics: UsercentricsManager by lazy { UsercentricsManager() }


    open var storeResponse = false
    var currentActivity : Activity? = null
    /**
     * Holds Emarsys events received while MainActivity could not take them; each payload is stored
     * as a JSON string, not as a JSONObject.
     */
    val notificationEvents : ArrayList<Pair<String, Any>> by lazy { arrayListOf() }

    companion object {

        /**
         * Reading this before onCreate runs throws UninitializedPropertyAccessException.
         */
        lateinit var instance: B2GApplication
            private set

        /**
         * Kotlin callers also reach the instance as getInstance().
         */
        @JvmName("requireInstance")
        fun getInstance() = instance
    }

    override fun onCreate() {
        super.onCreate()
        // Must come first, because the lazily built cookie jar and other code reach the
        // application through this companion field.
        instance = this
        initializeDataDog()
        initEmarsys()
        usercentrics.initUserConsentHandler(this)
        clearCookieInformationData()
        preferences.checkIfMigrationIsNeeded()
    }

    fun logout() {
        cookieJar.clear()
        customer.clearCustomerDetails()
        preferences.setUpAfterLogout()
        // Nulls the cached Retrofit instances held by BaseAPIProvider so that nothing built for
        // the previous session is reused.
        BaseAPIProvider.retrofit = null
        BaseAPIProvider.sgApiRetrofit = null
        searchManager.processLogout()
        Emarsys.clearContact()
        clearAgeVerificationInfo()
    }

    /**
     * Only a non-null, non-blank JWT counts as logged in; for example, an empty or all-space token
     * returns false.
     */
    fun isLoggedIn(): Boolean {
        val jwt = preferences.jwt
        if(jwt != null && !jwt.isBlank())
            return true
        else
            return false
    }

    private fun initEmarsys() {
        val appCredentials = EmarsysConfig(this, "YOUR_EMARSYS_APP_CODE", "YOUR_EMARSYS_MERCHANT_ID")
        Emarsys.setup(appCredentials)
        setupEventHandlers()
        setEmarsysContactDetail()
    }

    fun setEmarsysContactDetail(){
        // The contact is set only for a logged-in user whose UID from the JWT is not blank;
        // otherwise Emarsys keeps no contact from here.
        if (isLoggedIn()) {
            val uid = JwtUtil.getGigyaUID()
            if(!uid.isNullOrBlank())
                Emarsys.setContact(18260, uid)
        }
    }

    private fun setupEventHandlers() {
        // Push, silent-message, in-app and event-action callbacks all go to this application, so
        // handleEvent is their single entry point.
        Emarsys.push.notificationEventHandler = this;
        Emarsys.push.silentMessageEventHandler = this;
        Emarsys.inApp.eventHandler = this;
        Emarsys.onEventAction.onEventActionEventHandler = this;
    }


    fun createNotificationChannels() {
        // Notification channels exist only from API 26, so older devices skip this step entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel("123456", "Messages", "Important messages go into this channel", NotificationManager.IMPORTANCE_HIGH)
            createNotificationChannel("1111", "News", "news go into this channel", NotificationManager.IMPORTANCE_HIGH)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelID: String, channelName: String, channelDescription: String, importanceHigh: Int) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = ExternalSyntheticApiModelOutline0.createNotificationChannel(channelID, channelName, importanceHigh).apply {
            description = channelDescription
        }
        notificationManager.createNotificationChannel(channel)
    }

    fun isStructureInitialized(): Boolean {
        return this::structure.isInitialized
    }

    private fun initializeDataDog(){
        // Datadog starts with consent PENDING, so collected data is not uploaded until consent is
        // granted elsewhere.
        val configuration = Configuration.Builder(true, true, true, true)
            .useSite(DatadogSite.EU1) // Use EU site
            .trackInteractions() // Enable tracking of user interactions
            .trackLongTasks() // Tracks long running tasks on the main thread
            .useViewTrackingStrategy(
                MixedViewTrackingStrategy(true)
            ) // Tracks views
            .build()

        val credentials = Credentials(
            "YOUR_DATADOG_CLIENT_TOKEN",
            if ("release".equals("debug", ignoreCase = true)) "alpha" else "prod",
            "release",
            "YOUR_DATADOG_RUM_APPLICATION_ID"
        )

        Datadog.initialize(this, credentials, configuration, TrackingConsent.PENDING)
        // registerIfAbsent keeps any monitor that is already registered instead of replacing it.
        GlobalRum.registerIfAbsent(RumMonitor.Builder().build())
    }

    override fun handleEvent(context: Context, eventName: String, payload: JSONObject?) {
        // Payload can be null in case events don't have payload. This can be a normal behavior.
        if(payload!=null && eventName != NotificationEvents.PushPayload.eventName){
            // Direct delivery needs both a current MainActivity and a loaded structure; if either
            // is missing, the event is queued in notificationEvents for later handling.
            if(currentActivity is MainActivity && this.isStructureInitialized()) {
                prepareForNavigationWithNotification(currentActivity!!)
                (currentActivity as MainActivity).handleExternalContentCall(eventName, payload)
            }else{
                notificationEvents.add(Pair(eventName, payload.toString()))
            }
        }
    }




    /**
     * While a payment or payment-processing fragment is showing, nothing is dismissed. Otherwise,
     * every bottom sheet in the current fragment's child fragment manager is closed so that
     * navigation from the notification is not hidden behind it. Deeper nested sheets are not
     * reached.
     */
    private fun prepareForNavigationWithNotification(currentActivity: Activity){
        var currentFragment = (currentActivity as? MainActivity)?.getCurrentFragment()
        if(currentFragment is PaymentFragment || currentFragment is PaymentProcessingFragment){
            return
        }

        var otherFragments = currentFragment?.childFragmentManager?.fragments

        otherFragments?.forEach { item ->
            if(item is BottomSheetDialogFragment){
                item.dismiss()
            }
        }
    }

    private fun clearAgeVerificationInfo() {
        showedAgeVerification15 = false
        showedAgeVerification16 = false
        showedAgeVerification18 =  false
        isAgeVerificationReturn = false
    }

    /**
     * Returns false when Usercentrics is not ready, when no entry matches the template id, or when
     * the matching entry's status is false.
     */
    fun getConsentStatus(templateId: TemplateIDs): Boolean {
        if(!usercentrics.isReady){
            return  false
        }
        return usercentrics.getUserConsent().firstOrNull { it.templateId == templateId.value }?.status ?: false
    }

    fun clearCookieInformationData(){
        // The counter makes this a one-time step: on the first run the count is 0, so the four
        // preference files are cleared and the count becomes 1. Every later launch sees 1 and
        // returns early.
        val count = preferences.cleanUserConsentDataCount
        if(count > 0){
            return
        }

        val preferencesToClear = arrayListOf<String>(
            "user_consent_preference",
            "mobile_consents",
            "consent_type_preference",
            "consent_meta_preference"
        );

        preferencesToClear.forEach {
            val preferences = getSharedPreferences(it, Context.MODE_PRIVATE)
            val editor = preferences.edit()
            editor.clear()
            // apply writes to disk asynchronously, so the cleared files are empty in memory at
            // once but may be persisted a little later.
            editor.apply()
        }

        preferences.cleanUserConsentDataCount = count + 1;
    }

}
