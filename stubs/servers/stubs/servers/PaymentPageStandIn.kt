// Stands for the billing service's payment page that ui/fragment/PaymentFragment.kt's web view
// shows. No card can be charged here: the page answers unpaid and sends the browser to the cancel
// URL the app passed, unless a test has marked the order as paid (markPaid), which sends it to
// the accept URL. It also serves the shop's secure-checkout wrapper that the fragment opens
// around the payment URL (/secure-checkout?is-app=true&url=<Base64 of the URL>).
package stubs.servers

import java.net.URLDecoder
import java.util.Base64
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class PaymentPageStandIn {
    private val server = startLocalServer(object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
    })

    fun shutdown() = server.shutdown()

    /**
     * The page for paying [amount] (in øre) for [orderId], returning to [acceptUrl] or [cancelUrl]
     * (the accept_url and cancel_url of the app's payment initiation): the payment's
     * externalDetailsUrl.
     */
    fun pageUrl(orderId: String, amount: Long, acceptUrl: String, cancelUrl: String): String =
        server.url("/pay").newBuilder().addPathSegment(orderId)
            .addQueryParameter("amount", amount.toString())
            .addQueryParameter("accept", acceptUrl)
            .addQueryParameter("cancel", cancelUrl)
            .build().toString()

    /** The value that takes the place of PaymentFragment's secure-checkout host. */
    val url: String get() = server.url("/").toString()

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        if (request.method == "GET" && url.encodedPath == "/secure-checkout") {
            // A query parameter reads "+" as a space; the Base64 text has no spaces of its own.
            val encoded = url.queryParameter("url")?.replace(' ', '+') ?: return MockResponse().setResponseCode(400)
            val target = runCatching { String(Base64.getDecoder().decode(encoded), Charsets.UTF_8) }.getOrNull()
                ?: return MockResponse().setResponseCode(400)
            return redirectResponse(target)
        }
        val segments = url.pathSegments
        if (segments.size != 2 || segments[0] != "pay") return MockResponse().setResponseCode(404)
        val orderId = segments[1]
        return when (request.method) {
            "GET" -> {
                val accept = url.queryParameter("accept") ?: return MockResponse().setResponseCode(400)
                val cancel = url.queryParameter("cancel") ?: return MockResponse().setResponseCode(400)
                if (isPaid(orderId)) redirectResponse(accept)
                else htmlResponse(page(orderId, url.queryParameter("amount")?.toLongOrNull() ?: 0, accept, cancel))
            }
            "POST" -> {
                val form = request.body.readUtf8().split('&').filter { it.contains('=') }.associate {
                    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
                }
                val accept = form["accept"] ?: return MockResponse().setResponseCode(400)
                val cancel = form["cancel"] ?: return MockResponse().setResponseCode(400)
                redirectResponse(if (isPaid(orderId)) accept else cancel)
            }
            else -> MockResponse().setResponseCode(405)
        }
    }

    private fun page(orderId: String, amount: Long, accept: String, cancel: String) = """
        <!DOCTYPE html>
        <html lang="da"><head><meta charset="utf-8"><title>Betaling</title></head>
        <body>
        <h1>Betaling</h1>
        <p>Ordre ${escapeHtml(orderId)}: ${amount / 100},${"%02d".format(amount % 100)} kr.</p>
        <form method="post" action="/pay/${escapeHtml(orderId)}">
          <input type="hidden" name="accept" value="${escapeHtml(accept)}">
          <input type="hidden" name="cancel" value="${escapeHtml(cancel)}">
          <label>Kortnummer <input type="text" name="card" inputmode="numeric"></label>
          <button type="submit">Betal</button>
        </form>
        <a href="${escapeHtml(cancel)}">Annuller</a>
        </body></html>
    """.trimIndent()

    companion object {
        private val paid: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

        /** Test call: the payment of [orderId] counts as made from now on. */
        @JvmStatic
        fun markPaid(orderId: String) {
            paid.add(orderId)
        }

        @JvmStatic
        fun isPaid(orderId: String): Boolean = orderId in paid

        /** Test call: forgets every payment. */
        @JvmStatic
        fun reset() = paid.clear()
    }
}
