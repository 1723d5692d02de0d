// Shared by the server stand-ins: reads their data files (stubs/data, on the test class path) and
// starts a MockWebServer on 127.0.0.1 only.
package stubs.servers

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.InputStreamReader
import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

/** The data file [name] from the class path root, or null when there is none. */
fun readStandInData(name: String): JsonElement? {
    val stream = Thread.currentThread().contextClassLoader?.getResourceAsStream(name)
        ?: StandInData::class.java.classLoader.getResourceAsStream(name)
        ?: return null
    return InputStreamReader(stream, Charsets.UTF_8).use { JsonParser.parseReader(it) }
}

/** The products of catalogue.json in file order; a missing file is an empty catalogue. */
fun catalogueProducts(): List<JsonObject> =
    readStandInData("catalogue.json")?.asJsonObject?.getAsJsonArray("products")
        ?.mapNotNull { if (it.isJsonObject) it.asJsonObject else null } ?: emptyList()

/** A MockWebServer answering through [dispatcher], listening on 127.0.0.1 only. */
fun startLocalServer(dispatcher: Dispatcher): MockWebServer =
    MockWebServer().apply {
        this.dispatcher = dispatcher
        start(InetAddress.getByName("127.0.0.1"), 0)
    }

fun jsonResponse(code: Int, body: String): MockResponse =
    MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(body)

fun htmlResponse(body: String): MockResponse =
    MockResponse().setResponseCode(200)
        .setHeader("Content-Type", "text/html; charset=utf-8")
        .setBody(body)

fun redirectResponse(location: String): MockResponse =
    MockResponse().setResponseCode(302).setHeader("Location", location)

fun escapeHtml(text: String): String =
    text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

private object StandInData
