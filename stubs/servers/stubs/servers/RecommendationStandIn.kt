// Stands for the recommendation API behind B2GApplication.sgUrl (api/sg_api/SGAPIInterface.kt):
// most bought, trending, alternative and complementary product ids, from catalogue.json and the
// orders a test hands in with addOrder.
package stubs.servers

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import dk.telvetro.bilkatogo.model.SGAPIErrorResponse
import dk.telvetro.bilkatogo.model.SGAPIMostBoughtIDsOutput
import dk.telvetro.bilkatogo.model.SGAPIMostBoughtIDsResponse
import dk.telvetro.bilkatogo.model.SGAPIProductID
import dk.telvetro.bilkatogo.model.SGAPIProductModel
import java.time.Duration
import java.time.Instant
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class RecommendationStandIn {
    private class Order(val customerId: String, val productIds: List<String>, val at: Instant)

    private val gson = Gson()
    private val products: List<JsonObject> = catalogueProducts()
    private val orders = CopyOnWriteArrayList<Order>()
    private val server = startLocalServer(object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
    })

    /** The value for B2GApplication.sgUrl. */
    val url: String get() = server.url("/").toString()

    fun shutdown() = server.shutdown()

    /** Test call: an order of [customerId] (the app's tracking id) with one entry per unit bought. */
    fun addOrder(customerId: String, productIds: List<String>, at: Instant = Instant.now()) {
        orders.add(Order(customerId, productIds, at))
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return error(400, "Bad request")
        if (request.method != "GET") return error(405, "Method not allowed")
        val limit = url.queryParameter("limit")?.toIntOrNull() ?: 20
        return when (url.encodedPath.trimEnd('/')) {
            "/v2/recommendations/most-bought/bilkatogo" -> {
                val customerId = url.queryParameter("customerId") ?: return error(400, "customerId is required")
                val ids = ranked(orders.filter { it.customerId == customerId }.flatMap { it.productIds }).take(limit)
                // The customer's own purchases: a personalised answer, as its header says.
                ok(SGAPIMostBoughtIDsResponse(SGAPIMostBoughtIDsOutput(ArrayList(ids.map { SGAPIProductID(it) }))))
                    .addHeader("x-personalized", ids.isNotEmpty())
            }
            "/v1/recommendations/trending-products/bilkatogo" -> ok(ArrayList(trending(url, limit).map { SGAPIProductID(it) }))
            "/v1/recommendations/alternative-products/bilkatogo" -> {
                val product = product(url) ?: return error(404, "Unknown product")
                ok(ArrayList(alternatives(product).take(limit).map { SGAPIProductModel(it) }))
            }
            "/v1/recommendations/complementary-products/bilkatogo" -> {
                val product = product(url) ?: return error(404, "Unknown product")
                val id = product.get("id").asString
                val boughtWith = orders.filter { id in it.productIds }.flatMap { it.productIds.distinct() }.filter { it != id }
                ok(ArrayList(ranked(boughtWith).take(limit).map { SGAPIProductModel(it) }))
            }
            else -> error(404, "Not found")
        }
    }

    /**
     * The products most bought in the last `days` days (in `shopCategoryPath` when given), then the
     * rest of the catalogue (of that category) in file order.
     */
    private fun trending(url: HttpUrl, limit: Int): List<String> {
        val days = url.queryParameter("days")?.toLongOrNull() ?: 1
        val categoryPath = url.queryParameter("shopCategoryPath")
        val inScope = products.filter { categoryPath == null || categories(it).any { c -> c == categoryPath || c.startsWith("$categoryPath > ") } }
            .map { it.get("id").asString }
        val since = Instant.now().minus(Duration.ofDays(days))
        val bought = ranked(orders.filter { it.at >= since }.flatMap { it.productIds }.filter { it in inScope })
        return (bought + inScope.filter { it !in bought }).take(limit)
    }

    /** Other products sharing a category with [product], most categories shared first. */
    private fun alternatives(product: JsonObject): List<String> {
        val own = categories(product).toSet()
        val id = product.get("id").asString
        return products.filter { it.get("id").asString != id }
            .map { it to categories(it).count { c -> c in own } }
            .filter { it.second > 0 }
            .sortedByDescending { it.second }
            .map { it.first.get("id").asString }
    }

    private fun product(url: HttpUrl): JsonObject? {
        val id = url.queryParameter("productId") ?: return null
        return products.find { it.get("id")?.asString == id }
    }

    /** Ids by how often they occur, most first; ties keep their first occurrence order. */
    private fun ranked(ids: List<String>): List<String> =
        ids.groupingBy { it }.eachCount().entries.sortedByDescending { it.value }.map { it.key }

    /** Every string held under a product's category or hierarchy fields. */
    private fun categories(product: JsonObject): List<String> =
        product.entrySet().filter { (key, _) -> key.contains("categor", true) || key.contains("hierarchy", true) }
            .flatMap { strings(it.value) }

    private fun strings(element: JsonElement): List<String> = when {
        element.isJsonPrimitive -> listOf(element.asString)
        element.isJsonArray -> element.asJsonArray.flatMap { strings(it) }
        element.isJsonObject -> element.asJsonObject.entrySet().flatMap { strings(it.value) }
        else -> emptyList()
    }

    private fun ok(body: Any) = jsonResponse(200, gson.toJson(body))

    private fun error(code: Int, message: String) =
        jsonResponse(code, gson.toJson(SGAPIErrorResponse(code, message)))
}
