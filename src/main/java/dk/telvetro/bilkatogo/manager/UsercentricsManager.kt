/*
 * Wraps the Usercentrics consent SDK. initUserConsentHandler must run first, because it sets up
 * the SDK that the readiness check, the banner and getUserConsent all rely on. The readiness
 * callback either flags that consent must be collected or passes the stored consents to
 * AnalyticsHelper. The banner passes on whatever the user chooses. Callers read the public flags
 * to decide whether to show the banner.
 */
package dk.telvetro.bilkatogo.manager

import android.content.Context

import com.usercentrics.sdk.BannerSettings
import com.usercentrics.sdk.GeneralStyleSettings
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsBanner
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.UsercentricsServiceConsent

import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication

class UsercentricsManager {
    /**
     * Only ever set to true here; no method of this class sets it back to false.
     */
    var shouldCollectConsent = false
    /**
     * No method of this class sets this flag.
     */
    var hasConsentChanged = false
    var isReady=false

    /**
     * Initialize consent service
     */
    fun initConsentService(context: Context) {
        // Both callbacks run later, once the SDK answers. isReady becomes true even when consent
        // is still needed.
        Usercentrics.isReady({ status ->
            isReady=true
            when {
                status.shouldCollectConsent -> {
                    shouldCollectConsent = true
                }
                else -> {
                    // Consent is already settled, so the stored choices go straight to analytics.
                    val userConsent =
                        B2GApplication.getInstance().usercentrics.getUserConsent()
                    AnalyticsHelper.setUserConsents(userConsent)
                }
            }
        }, { error ->
            isReady=false
        })
    }

    /**
     * Initialize user consent handler
     */
    fun initUserConsentHandler(context: Context) {
        Usercentrics.initialize(
            context,
            UsercentricsOptions(settingsId = "YOUR_USERCENTRICS_SETTINGS_ID", consentMediation = true)
        )
    }

    /**
     * Show consent banner
     */
    fun showUsercentricsBanner(context: Context, completionHandler: (() -> Unit)? = null) {
        // Turning off the system back button keeps the banner open until the user makes a choice.
        val style = GeneralStyleSettings(
            disableSystemBackButton = true
        )
        val bannerSettings = BannerSettings(
            generalStyleSettings = style
        )

        UsercentricsBanner(context, bannerSettings).also { banner ->
            banner.showFirstLayer { response ->
                /**
                 * get user consents
                 */
                val userConsents =
                    response?.consents
                // The response can be null, and then null is passed on as the consents.
                AnalyticsHelper.setUserConsents(userConsents)

                // Completion handler after all consents have been set
                if (completionHandler!=null) completionHandler()

            }
        }
    }

    fun getUserConsent(): List<UsercentricsServiceConsent> {
            return Usercentrics.instance.consents
    }
}
