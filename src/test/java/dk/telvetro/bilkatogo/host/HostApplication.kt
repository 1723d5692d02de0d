package dk.telvetro.bilkatogo.host

import com.google.firebase.FirebaseApp
import dk.telvetro.bilkatogo.application.B2GApplication
import keystore.AndroidKeyStore
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

/**
 * The app as Robolectric hosts it: the device's keystore stand-in installed, Firebase started (no
 * content provider runs here), every server URL pointed at the stand-ins on this machine, and any
 * other address the code names (image hosts, SDK hosts) sent to a closed port on this machine.
 */
class HostApplication : B2GApplication() {
    override var baseUrl = StandIns.freshBackend().baseUrl
    override var cmsUrl = StandIns.cms.url
    override var algoliaUrl = StandIns.algolia.baseUrl
    override var sgUrl = StandIns.recommendations.url

    override fun onCreate() {
        ProxySelector.setDefault(LocalOnly)
        AndroidKeyStore.install()
        FirebaseApp.initializeApp(this)
        dawaUrl = StandIns.dawa.url
        adheseUrl = StandIns.adhese.url
        super.onCreate()
    }

    private object LocalOnly : ProxySelector() {
        private val closed = Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 9))

        override fun select(uri: URI): List<Proxy> =
            listOf(if (uri.host == "127.0.0.1" || uri.host == "localhost") Proxy.NO_PROXY else closed)

        override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) {}
    }
}
