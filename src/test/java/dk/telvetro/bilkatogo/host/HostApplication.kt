package dk.telvetro.bilkatogo.host

import com.google.firebase.FirebaseApp
import dk.telvetro.bilkatogo.application.B2GApplication
import io.jsonwebtoken.impl.TextCodec
import keystore.AndroidKeyStore

/**
 * The app as Robolectric hosts it: the device's keystore stand-in installed, jjwt on Android's
 * Base64, Firebase started (no content provider runs here), and every server URL pointed at the
 * stand-ins on this machine.
 */
class HostApplication : B2GApplication() {
    override var baseUrl = StandIns.backend.baseUrl
    override var cmsUrl = StandIns.cms.url
    override var algoliaUrl = StandIns.algolia.baseUrl
    override var sgUrl = StandIns.recommendations.url

    override fun onCreate() {
        AndroidKeyStore.install()
        // jjwt picks its Base64 codec once, by the VM's name: on Android android.util.Base64
        // (Robolectric's here), elsewhere JAXB, which Java 17 lacks.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        TextCodec.BASE64
        System.setProperty("java.vm.name", vm)
        FirebaseApp.initializeApp(this)
        dawaUrl = StandIns.dawa.url
        adheseUrl = StandIns.adhese.url
        super.onCreate()
    }
}
