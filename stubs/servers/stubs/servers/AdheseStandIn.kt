// Stands for Adhese, the ad service behind B2GApplication.adheseUrl (api/adhese/): no ads are
// booked here, so every slot request is answered with no ads, and tracking calls are accepted.
package stubs.servers

import com.google.gson.Gson
import dk.telvetro.bilkatogo.model.AdheseAPIErrorResponse
import dk.telvetro.bilkatogo.model.AdheseAPIRequestModel
import dk.telvetro.bilkatogo.model.AdheseAPIResponseModel
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class AdheseStandIn {
    private val gson = Gson()
    private val server = startLocalServer(object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
    })

    /** The slot requests received, in order. */
    val requests = CopyOnWriteArrayList<AdheseAPIRequestModel>()

    /** The value for B2GApplication.adheseUrl. */
    val url: String get() = server.url("/").toString()

    fun shutdown() = server.shutdown()

    private fun answer(request: RecordedRequest): MockResponse = when {
        request.method == "POST" && request.requestUrl?.encodedPath == "/json" -> {
            val body = runCatching { gson.fromJson(request.body.readUtf8(), AdheseAPIRequestModel::class.java) }.getOrNull()
            if (body?.slots == null) {
                jsonResponse(400, gson.toJson(AdheseAPIErrorResponse("slots are required")))
            } else {
                requests.add(body)
                jsonResponse(200, gson.toJson(ArrayList<AdheseAPIResponseModel>()))
            }
        }
        request.method == "GET" -> MockResponse().setResponseCode(200)
        else -> jsonResponse(404, gson.toJson(AdheseAPIErrorResponse("not found")))
    }
}
