// Stand-in for the Usercentrics consent SDK's banner (com.usercentrics.sdk: UsercentricsBanner,
// BannerSettings, GeneralStyleSettings, UsercentricsConsentUserResponse), which no registry here
// serves: showFirstLayer shows a plain dialog whose two buttons accept or deny every service and
// hand the resulting consents to the callback; closing it without a choice hands null.
package com.usercentrics.sdk

import android.app.AlertDialog
import android.content.Context

data class GeneralStyleSettings(
    val disableSystemBackButton: Boolean? = null
)

data class BannerSettings(
    val generalStyleSettings: GeneralStyleSettings? = null
)

/**
 * The SDK's own UsercentricsConsentUserResponse also carries the user interaction and the
 * controller id, while this one has only the consents.
 */
class UsercentricsConsentUserResponse(
    val consents: List<UsercentricsServiceConsent>
)

class UsercentricsBanner(
    private val context: Context,
    private val bannerSettings: BannerSettings? = null
) {
    fun showFirstLayer(callback: (UsercentricsConsentUserResponse?) -> Unit) {
        var answered = false
        AlertDialog.Builder(context)
            .setTitle("Samtykke")
            .setMessage("Vi bruger tjenester til statistik, markedsføring og appens funktioner. Giver du samtykke til dem?")
            .setPositiveButton("Accepter alle") { _, _ ->
                answered = true
                callback(UsercentricsConsentUserResponse(Usercentrics.instance.setAll(true)))
            }
            .setNegativeButton("Afvis alle") { _, _ ->
                answered = true
                callback(UsercentricsConsentUserResponse(Usercentrics.instance.setAll(false)))
            }
            .setCancelable(bannerSettings?.generalStyleSettings?.disableSystemBackButton != true)
            .setOnDismissListener { if (!answered) callback(null) }
            .show()
    }
}
