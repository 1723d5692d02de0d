// Stand-in for the Usercentrics consent SDK (com.usercentrics.sdk), which no registry here serves:
// Usercentrics.initialize keeps the options; isReady answers whether consent must still be
// collected; instance.consents answers the services' consents. The services are the ones that the
// app's consent settings hold, by template id and category, as AnalyticsHelper matches them.
// Consent starts as on a first run, with nothing consented, and changes only through the banner's
// accept or deny (UsercentricsBanner); the choice is kept in this app's SharedPreferences. It
// contacts no host.
package com.usercentrics.sdk

import android.content.Context
import android.content.SharedPreferences

data class UsercentricsOptions(
    val settingsId: String,
    val consentMediation: Boolean = false
)

data class UsercentricsServiceConsent(
    val templateId: String,
    val status: Boolean,
    val category: String
)

class UsercentricsReadyStatus(
    val shouldCollectConsent: Boolean,
    val consents: List<UsercentricsServiceConsent>
)

class UsercentricsError(message: String) : Exception(message)

class UsercentricsSDK internal constructor(
    val options: UsercentricsOptions,
    private val store: SharedPreferences
) {
    val consents: List<UsercentricsServiceConsent>
        get() = SERVICES.map { (templateId, category) ->
            UsercentricsServiceConsent(templateId, store.getBoolean(templateId, false), category)
        }

    internal val shouldCollectConsent: Boolean
        get() = !store.getBoolean(KEY_DECIDED, false)

    internal fun setAll(status: Boolean): List<UsercentricsServiceConsent> {
        val editor = store.edit().putBoolean(KEY_DECIDED, true)
        // Deny sets essential services to false as well, and before any choice they read false. In
        // the Usercentrics SDK an essential service's consent always stays true.
        SERVICES.forEach { (templateId, _) -> editor.putBoolean(templateId, status) }
        editor.apply()
        return consents
    }

    private companion object {
        const val KEY_DECIDED = "decided"

        // Template id and category of each service in the consent settings.
        val SERVICES = listOf(
            "P7XVa18qr" to "statistics",
            "S16u54s_i-Q" to "marketing",
            "cE0B0wy4Z" to "essential",
            "diWdt4yLB" to "statistics",
            "pXdG1SmmN" to "marketing"
        )
    }
}

object Usercentrics {

    private var sdk: UsercentricsSDK? = null

    val instance: UsercentricsSDK
        get() = sdk ?: throw IllegalStateException("Usercentrics.initialize has not been called")

    fun initialize(context: Context, options: UsercentricsOptions) {
        sdk = UsercentricsSDK(
            options,
            context.applicationContext.getSharedPreferences("usercentrics_consents", Context.MODE_PRIVATE)
        )
    }

    fun isReady(
        onSuccess: (UsercentricsReadyStatus) -> Unit,
        onFailure: (UsercentricsError) -> Unit
    ) {
        val current = sdk
        if (current == null) {
            onFailure(UsercentricsError("Usercentrics.initialize has not been called"))
        } else {
            onSuccess(UsercentricsReadyStatus(current.shouldCollectConsent, current.consents))
        }
    }
}
