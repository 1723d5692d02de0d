/*
 * Keeps one set of local servers for the whole test JVM. Servers with no per-test state start
 * lazily on first use and are then shared. The backend, recommendation and sign-in servers are
 * replaced by freshBackend, which HostApplication calls for each new app, and the backend is wired
 * to the payment page and sign-in servers through callbacks.
 */
package dk.telvetro.bilkatogo.host

import stubs.servers.AdheseStandIn
import stubs.servers.AlgoliaStandIn
import stubs.servers.BackendStandIn
import stubs.servers.CmsStandIn
import stubs.servers.DawaStandIn
import stubs.servers.IdpStandIn
import stubs.servers.PaymentPageStandIn
import stubs.servers.RecommendationStandIn

/**
 * The servers the app calls, as the stand-ins in stubs/servers on this machine, started once for
 * the test JVM; the backend, the recommendations and the sign-in service start anew for each app,
 * so that every test begins with its own shop, purchase history and accounts.
 */
object StandIns {
    lateinit var backend: BackendStandIn
        private set
    /**
     * The lambda reads backend only when it is called, so the search server always consults
     * whichever backend is current, not the one alive when the search server started.
     */
    val algolia: AlgoliaStandIn by lazy { AlgoliaStandIn(boughtBy = { backend.boughtProducts() }).start() }
    val cms: CmsStandIn by lazy { CmsStandIn() }
    lateinit var recommendations: RecommendationStandIn
        private set
    val dawa: DawaStandIn by lazy { DawaStandIn() }
    val adhese: AdheseStandIn by lazy { AdheseStandIn() }
    lateinit var idp: IdpStandIn
        private set
    val paymentPage: PaymentPageStandIn by lazy { PaymentPageStandIn() }

    fun freshBackend(): BackendStandIn {
        // Only from the second app on: the previous backend, recommendation and sign-in servers
        // are shut down together before their replacements start.
        if (::backend.isInitialized) backend.shutdown().also { recommendations.shutdown(); idp.shutdown() }
        recommendations = RecommendationStandIn()
        idp = IdpStandIn()
        // The payment page server lives for the whole JVM, so its paid state is reset through its
        // companion and not by building a new instance.
        PaymentPageStandIn.reset()
        backend = BackendStandIn().start().also {
            it.paymentPageUrl = paymentPage::pageUrl
            it.paymentMade = PaymentPageStandIn::isPaid
            // idp is read when a token is verified, so it is the sign-in server created just above
            // for this backend.
            it.verifyToken = { token -> idp.verify(token) }
        }
        return backend
    }
}
