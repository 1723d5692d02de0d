package dk.telvetro.bilkatogo.host

import com.google.firebase.FirebaseApp
import dk.telvetro.bilkatogo.application.B2GApplication
import keystore.AndroidKeyStore

/**
 * The app as Robolectric hosts it: the device's keystore stand-in installed, Firebase started (no
 * content provider runs here), and every server URL pointed at the stand-ins on this machine.
 */
class HostApplication : B2GApplication() {
    override var baseUrl = StandIns.backend.baseUrl
    override var cmsUrl = StandIns.cms.url
    override var algoliaUrl = StandIns.algolia.baseUrl
    override var sgUrl = StandIns.recommendations.url

    override fun onCreate() {
        AndroidKeyStore.install()
        FirebaseApp.initializeApp(this)
        dawaUrl = StandIns.dawa.url
        adheseUrl = StandIns.adhese.url
        super.onCreate()
    }
}
