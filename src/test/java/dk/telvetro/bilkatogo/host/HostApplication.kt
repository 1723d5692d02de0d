/*
 * Subclasses the app so that under Robolectric it talks only to servers on this machine and starts
 * without a device. The server URL properties are set when the object is built, and freshBackend
 * gives every new application its own backend, sign-in and recommendation servers. onCreate then
 * sets up several things before the app's own start-up: a proxy selector that routes every
 * connection, trust settings for the backend's certificate, the key store and Firebase. It also
 * records uncaught exceptions for AppTest.runUntil to report.
 */
package dk.telvetro.bilkatogo.host

import com.google.firebase.FirebaseApp
import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.application.B2GApplication
import keystore.AndroidKeyStore
import stubs.servers.BackendStandIn
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.security.KeyStore

/**
 * The app as Robolectric hosts it: the device's keystore stand-in installed, Firebase started (no
 * content provider runs here), every server URL pointed at the stand-ins on this machine, the
 * backend's own host (which the code also names in full) routed to the backend stand-in, whose
 * certificate the JVM trusts, and any other address the code names (image hosts, SDK hosts) sent to
 * a closed port on this machine.
 */
class HostApplication : B2GApplication() {
    /**
     * Evaluated when the application object is created, so each test's app shuts down the previous
     * backend and starts a new one.
     */
    override var baseUrl = StandIns.freshBackend().baseUrl
    override var cmsUrl = StandIns.cms.url
    override var algoliaUrl = StandIns.algolia.baseUrl
    override var sgUrl = StandIns.recommendations.url

    /** An exception that nothing caught on the app's threads; the test fails with it (a device would end the app). */
    @Volatile
    var uncaught: Throwable? = null

    override fun onCreate() {
        // Installed first so that a crash anywhere in the set-up below is caught too; a later
        // exception overwrites an earlier one.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught = e }
        // Set before anything opens a connection, so requests from the app and its SDKs are routed
        // by LocalOnly.
        ProxySelector.setDefault(LocalOnly)
        // Reading the lazy value runs its block the first time only; later apps in the same JVM
        // reuse that trust store.
        trustBackend
        // The backend's Retrofit outlives the app in this JVM; the new app's client (cookie jar) is built anew.
        BaseAPIProvider.retrofit = null
        // Everything from here up precedes super.onCreate(), so the app's own start-up already
        // finds the key store, Firebase and the address and ad URLs in place.
        AndroidKeyStore.install()
        FirebaseApp.initializeApp(this)
        dawaUrl = StandIns.dawa.url
        adheseUrl = StandIns.adhese.url
        super.onCreate()
    }

    private companion object {
        /** The JVM's trust store holds the backend stand-in's certificate (once for the JVM). */
        val trustBackend: Unit by lazy {
            // An in-memory PKCS12 store with one entry, the backend's certificate, written to a
            // temp file because the javax.net.ssl properties take a file path.
            val store = KeyStore.getInstance("PKCS12").apply {
                load(null, null)
                setCertificateEntry("backend", BackendStandIn.certificate.certificate)
            }
            val file = File.createTempFile("standin-trust", ".p12").apply { deleteOnExit() }
            file.outputStream().use { store.store(it, "standin".toCharArray()) }
            // These properties name that file as the JVM's default trust store, where TLS
            // connections using the default trust settings find the backend's certificate.
            System.setProperty("javax.net.ssl.trustStore", file.path)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            System.setProperty("javax.net.ssl.trustStorePassword", "standin")
            Unit
        }
    }

    private object LocalOnly : ProxySelector() {
        /**
         * Every host not listed below is sent to this proxy on this machine, so such connections
         * fail locally and do not reach the network.
         */
        private val closed = Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 9))

        override fun select(uri: URI): List<Proxy> = listOf(
            when (uri.host) {
                "127.0.0.1", "localhost" -> Proxy.NO_PROXY
                // The backend's host name is routed to the backend server's proxy address, so URLs
                // naming that host reach the local backend without the name having to resolve.
                BackendStandIn.HOST -> Proxy(Proxy.Type.HTTP, StandIns.backend.proxyAddress)
                else -> closed
            }
        )

        /**
         * Failures are ignored and no other route is offered, so a failed connection stays failed.
         */
        override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) {}
    }
}
