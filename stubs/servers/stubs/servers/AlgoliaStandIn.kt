// Stands for Algolia search (B2GApplication.algoliaUrl): a MockWebServer on 127.0.0.1 that answers
// the app's one endpoint, POST 1/indexes/*/queries (api/algolia/AlgoliaAPIInterface.kt), over the
// stand-in catalogue (stubs/data/catalogue.json). Each query of the body names its index and carries
// the params that util/AlgoliaUtils.kt encodes: query text, filters (objectID, attribute, AND, OR,
// NOT, parentheses), facetFilters, facets, hitsPerPage, page and attributesToRetrieve. The product
// indices sort by relevance, price or unit price; the query-suggestion index suggests names,
// brands and categories; the crawler index searches the pages of stubs/data/algolia-pages.json; the
// bought-by index holds (productID, userID) pairs given by boughtBy (e.g. from the backend's orders).
// Replies take the Algolia response shapes that the app's models parse.
package stubs.servers

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.net.URLDecoder
import java.util.UUID

class AlgoliaStandIn(
    private val boughtBy: () -> List<Pair<Int, Int>> = { emptyList() }
) {

    private val gson = Gson()
    private val pages = Catalogue.readJson("algolia-pages.json")
    val server = MockWebServer()

    fun start(): AlgoliaStandIn {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    /** The base URL for B2GApplication.algoliaUrl. */
    val baseUrl: String get() = "http://127.0.0.1:${server.port}/"

    fun shutdown() = server.shutdown()

    private fun handle(request: RecordedRequest): MockResponse {
        // Only the headers are checked here, while Algolia also accepts the application id and API
        // key as the query parameters x-algolia-application-id and x-algolia-api-key.
        if (request.getHeader("X-Algolia-Application-Id").isNullOrEmpty() || request.getHeader("X-Algolia-API-Key").isNullOrEmpty())
            return error(403, "Invalid Application-ID or API key")
        val path = request.requestUrl?.encodedPath
        if (request.method != "POST" || path != "/1/indexes/*/queries" && path != "/1/indexes/%2A/queries")
            return error(404, "Path not found: ${request.method} $path")
        val body = try {
            JsonParser.parseString(request.body.readUtf8()).asJsonObject
        } catch (e: Exception) {
            return error(400, "Invalid JSON")
        }
        val requests = body.getAsJsonArray("requests") ?: return error(400, "Missing requests")
        val results = ArrayList<Map<String, Any?>>()
        for (item in requests) {
            val query = item.asJsonObject
            val index = query.get("indexName")?.asString.orEmpty()
            val params = parseParams(query.get("params")?.asString.orEmpty())
            results.add(when (index) {
                in PRODUCT_INDICES -> productSearch(index, params)
                SUGGESTION_INDEX -> suggestionSearch(params)
                CRAWLER_INDEX -> crawlerSearch(params)
                BOUGHT_BY_INDEX -> boughtBySearch(params)
                else -> return error(404, "Index $index does not exist")
            })
        }
        return MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(gson.toJson(mapOf("results" to results)))
    }

    // ---- params ---------------------------------------------------------------------------------------

    /** Splits the params string and decodes each value. */
    private fun parseParams(params: String): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        params.split("&").filter { it.contains("=") }.forEach {
            result[it.substringBefore("=")] = URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }
        return result
    }

    private fun list(value: String?): List<String>? {
        if (value.isNullOrBlank()) return null
        val trimmed = value.trim()
        if (!trimmed.startsWith("[")) return trimmed.split(",").map { it.trim() }
        return JsonParser.parseString(trimmed).asJsonArray.map { it.asString }
    }

    // ---- records and matching -----------------------------------------------------------------------

    /** The values of an attribute path in a record; arrays on the way are walked through. */
    private fun values(record: JsonObject, attribute: String): List<String> {
        if (attribute == "hasImage") {
            val images = record.getAsJsonObject("imageGUIDs")
            return listOf(if (images != null && images.size() > 0) "1" else "0")
        }
        var current: List<JsonElement> = listOf(record)
        for (part in attribute.split(".")) {
            current = current.flatMap { e ->
                val inner = if (e.isJsonObject) e.asJsonObject.get(part) else null
                when {
                    inner == null || inner.isJsonNull -> emptyList()
                    inner.isJsonArray -> inner.asJsonArray.toList()
                    else -> listOf(inner)
                }
            }
        }
        return current.flatMap { if (it.isJsonArray) it.asJsonArray.toList() else listOf(it) }
            .filter { it.isJsonPrimitive }.map { it.asString }
    }

    private fun matches(record: JsonObject, attribute: String, value: String): Boolean {
        val wanted = value.trim().removeSurrounding("\"")
        return values(record, attribute.trim()).any { it.equals(wanted, ignoreCase = true) }
    }

    /** Algolia's filters syntax: attribute:value and tag terms joined by AND and OR, with NOT and parentheses. */
    private inner class FilterParser(text: String) {
        private val tokens = tokenize(text)
        private var position = 0

        private fun tokenize(text: String): List<String> {
            val out = ArrayList<String>()
            var i = 0
            while (i < text.length) {
                val c = text[i]
                when {
                    c.isWhitespace() -> i++
                    c == '(' || c == ')' || c == ':' -> { out.add(c.toString()); i++ }
                    c == '"' -> {
                        val end = text.indexOf('"', i + 1).let { if (it < 0) text.length else it }
                        out.add("\"" + text.substring(i + 1, end) + "\"")
                        i = end + 1
                    }
                    else -> {
                        val start = i
                        while (i < text.length && !text[i].isWhitespace() && text[i] !in "():\"") i++
                        out.add(text.substring(start, i))
                    }
                }
            }
            return out
        }

        private fun peek() = tokens.getOrNull(position)
        private fun next() = tokens.getOrNull(position++) ?: throw IllegalArgumentException("filters end too early")

        fun parse(): (JsonObject) -> Boolean {
            if (tokens.isEmpty()) return { true }
            val filter = or()
            if (peek() != null) throw IllegalArgumentException("unexpected ${peek()} in filters")
            return filter
        }

        /**
         * Any nesting of AND within OR is built here, while Algolia refuses an OR whose operands
         * are AND groups, as in (a:1 AND b:2) OR c:3.
         */
        private fun or(): (JsonObject) -> Boolean {
            val terms = arrayListOf(and())
            while (peek() == "OR") { next(); terms.add(and()) }
            return { r -> terms.any { it(r) } }
        }

        private fun and(): (JsonObject) -> Boolean {
            val terms = arrayListOf(atom())
            while (peek() == "AND") { next(); terms.add(atom()) }
            return { r -> terms.all { it(r) } }
        }

        /**
         * Algolia's filters accept numeric comparisons such as price < 100 and ranges such as
         * price:10 TO 20, but this parser does not recognise them.
         */
        private fun atom(): (JsonObject) -> Boolean {
            val token = next()
            if (token == "NOT") { val inner = atom(); return { r -> !inner(r) } }
            if (token == "(") {
                val inner = or()
                if (next() != ")") throw IllegalArgumentException("missing ) in filters")
                return inner
            }
            // A value without an attribute is a tag filter on _tags.
            if (peek() != ":") return { r -> matches(r, "_tags", token) }
            next()
            val value = next()
            val attribute = token.removeSurrounding("\"")
            return { r -> matches(r, attribute, value) }
        }
    }

    private fun filter(params: Map<String, String>): (JsonObject) -> Boolean {
        val filters = FilterParser(params["filters"].orEmpty()).parse()
        val facetFilters = facetFilters(params["facetFilters"])
        return { r -> filters(r) && facetFilters.all { group -> group.any { facet(r, it) } } }
    }

    /** facetFilters: a list whose items are ANDed; an item that is a list is ORed. */
    private fun facetFilters(value: String?): List<List<String>> {
        if (value.isNullOrBlank()) return emptyList()
        val element = JsonParser.parseString(value)
        if (element.isJsonPrimitive) return listOf(listOf(element.asString))
        return element.asJsonArray.map { item -> if (item.isJsonArray) item.asJsonArray.map { it.asString } else listOf(item.asString) }
    }

    private fun facet(record: JsonObject, filter: String): Boolean {
        val negated = filter.startsWith("-")
        val text = filter.removePrefix("-")
        val result = matches(record, text.substringBefore(":"), text.substringAfter(":"))
        return if (negated) !result else result
    }

    /** Every word of the query must begin a word of the name, brand, type or categories. */
    private fun textScore(record: JsonObject, query: String): Int? {
        val words = query.lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) return 0
        val name = record.get("name")?.asString.orEmpty().lowercase()
        val searchable = (listOf(name) + values(record, "brand") + values(record, "productType") +
            values(record, "consumerFacingHierarchy.lvl1")).joinToString(" ").lowercase()
        val tokens = searchable.split(Regex("[\\s>,.&-]+")).filter { it.isNotEmpty() }
        // Every query word may match as a prefix, and no typo is allowed. Algolia by default
        // treats only the last word as a prefix (prefixLast) and tolerates typos.
        if (!words.all { w -> tokens.any { it.startsWith(w) } }) return null
        return words.count { w -> name.split(" ").any { it.startsWith(w) } }
    }

    private fun storeFromFilters(params: Map<String, String>): String {
        Regex("(?:inStockStore|isInAssortmentIn|isInOffer):\\s*\"?(\\d+)").find(params["filters"].orEmpty() + " " + params["facetFilters"].orEmpty())
            ?.let { return it.groupValues[1] }
        return Catalogue.products.first().getAsJsonObject("storeData").keySet().first()
    }

    private fun storeLong(record: JsonObject, store: String, field: String): Long =
        Catalogue.storeData(record, store)?.get(field)?.asLong ?: Long.MAX_VALUE

    // ---- indices --------------------------------------------------------------------------------------

    private fun page(params: Map<String, String>, total: Int): Triple<Int, Int, Int> {
        val perPage = params["hitsPerPage"]?.toIntOrNull()?.coerceIn(0, 1000) ?: 20
        val page = params["page"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val pages = if (perPage == 0) 0 else (total + perPage - 1) / perPage
        return Triple(page, perPage, pages)
    }

    // No _highlightResult or _snippetResult is added to a hit, while Algolia adds highlight
    // results by default.
    private fun retrieve(record: JsonObject, attributes: List<String>?): JsonObject {
        val hit = JsonObject()
        record.entrySet().forEach { (key, value) ->
            if (key in STAND_IN_FIELDS) return@forEach
            if (attributes == null || "*" in attributes || key in attributes || key == "objectID") hit.add(key, value)
        }
        return hit
    }

    private fun facets(records: List<JsonObject>, params: Map<String, String>): Map<String, Map<String, Int>> {
        // Every named attribute is counted here, with no cap on the number of values. Algolia
        // counts only attributes declared in attributesForFaceting, expands * to all of them, and
        // returns at most maxValuesPerFacet values (100 by default).
        val names = list(params["facets"]) ?: return emptyMap()
        return names.associateWith { name ->
            val counts = LinkedHashMap<String, Int>()
            records.forEach { r -> values(r, name).distinct().forEach { counts[it] = (counts[it] ?: 0) + 1 } }
            counts
        }
    }

    private fun productSearch(index: String, params: Map<String, String>): Map<String, Any?> {
        val query = params["query"].orEmpty()
        val filter = filter(params)
        val scored = Catalogue.products.mapNotNull { r -> textScore(r, query)?.takeIf { filter(r) }?.let { r to it } }
        val store = storeFromFilters(params)
        val sorted = when (index) {
            PRICE_INDEX -> scored.sortedBy { storeLong(it.first, store, "price") }
            UOM_PRICE_INDEX -> scored.sortedBy { storeLong(it.first, store, "unitsOfMeasurePrice") }
            else -> scored.sortedWith(compareByDescending<Pair<JsonObject, Int>> { it.second }
                .thenByDescending { it.first.get("popularity").asInt })
        }.map { it.first }
        // Every hit can be paged through here, while Algolia by default gives no hits past the
        // first 1000 (paginationLimitedTo).
        val (page, perPage, pages) = page(params, sorted.size)
        val attributes = list(params["attributesToRetrieve"])
        // Every result gets a queryID here, while Algolia returns one only when the query sets
        // clickAnalytics=true.
        return mapOf(
            "hits" to sorted.drop(page * perPage).take(perPage).map { retrieve(it, attributes) },
            "nbHits" to sorted.size, "page" to page, "nbPages" to pages, "hitsPerPage" to perPage,
            "query" to query, "params" to params.entries.joinToString("&") { "${it.key}=${it.value}" },
            "index" to index, "facets" to facets(sorted, params), "queryID" to queryId(params)
        )
    }

    /** Suggestions: the names, brands and categories of the catalogue that the query words begin. */
    private fun suggestionSearch(params: Map<String, String>): Map<String, Any?> {
        val query = params["query"].orEmpty()
        val words = query.lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        val phrases = LinkedHashSet<String>()
        Catalogue.products.sortedByDescending { it.get("popularity").asInt }.forEach { r ->
            phrases.add(r.get("name").asString.lowercase())
            phrases.add(r.get("brand").asString.lowercase())
            values(r, "productType").forEach { phrases.add(it.lowercase()) }
        }
        val found = phrases.filter { phrase ->
            val tokens = phrase.split(Regex("\\s+"))
            words.all { w -> tokens.any { it.startsWith(w) } }
        }
        val (page, perPage, pages) = page(params, found.size)
        return mapOf(
            "hits" to found.drop(page * perPage).take(perPage).map { mapOf("objectID" to it, "query" to it) },
            "nbHits" to found.size, "page" to page, "nbPages" to pages, "query" to query, "queryID" to queryId(params)
        )
    }

    /** The crawled pages whose title or headers hold every query word. */
    private fun crawlerSearch(params: Map<String, String>): Map<String, Any?> {
        val query = params["query"].orEmpty()
        val words = query.lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        val hostname = pages.get("hostname").asString
        val found = pages.getAsJsonArray("pages").map { it.asJsonObject }.filter { p ->
            val text = (p.get("title").asString + " " + p.getAsJsonArray("headers").joinToString(" ") { it.asString }).lowercase()
            val tokens = text.split(Regex("[\\s?,.-]+"))
            words.all { w -> tokens.any { it.startsWith(w) } }
        }
        val (page, perPage, pages) = page(params, found.size)
        return mapOf(
            "hits" to found.drop(page * perPage).take(perPage).map { p ->
                JsonObject().apply {
                    addProperty("hostname", hostname)
                    p.entrySet().forEach { (k, v) -> add(k, v) }
                    addProperty("objectID", "https://$hostname${p.get("path").asString}")
                }
            },
            "nbHits" to found.size, "page" to page, "nbPages" to pages, "query" to query
        )
    }

    /** (productID, userID) records; the filters pick a user's. */
    private fun boughtBySearch(params: Map<String, String>): Map<String, Any?> {
        val filter = filter(params)
        val records = boughtBy().distinct().map { (product, user) ->
            JsonObject().apply {
                add("productID", JsonPrimitive(product)); add("userID", JsonPrimitive(user))
                addProperty("objectID", "$user-$product")
            }
        }.filter(filter)
        val (page, perPage, pages) = page(params, records.size)
        return mapOf(
            "hits" to records.drop(page * perPage).take(perPage), "nbHits" to records.size, "page" to page,
            "nbPages" to pages, "query" to params["query"].orEmpty(), "facets" to facets(records, params),
            "queryID" to queryId(params)
        )
    }

    /** A query id for click analytics; the app's result models expect one on every result. */
    @Suppress("UNUSED_PARAMETER")
    private fun queryId(params: Map<String, String>): String = UUID.randomUUID().toString().replace("-", "")

    private fun error(status: Int, message: String): MockResponse =
        MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(gson.toJson(mapOf("message" to message, "status" to status)))

    companion object {
        const val RELEVANCE_INDEX = "products"
        const val PRICE_INDEX = "products_price_asc"
        const val UOM_PRICE_INDEX = "products_uom_price_asc"
        const val SUGGESTION_INDEX = "products_query_suggestions"
        const val CRAWLER_INDEX = "pages"
        const val BOUGHT_BY_INDEX = "products_bought_by"
        val PRODUCT_INDICES = setOf(RELEVANCE_INDEX, PRICE_INDEX, UOM_PRICE_INDEX)
        /** The catalogue's own fields that are no part of an Algolia record. */
        val STAND_IN_FIELDS = setOf("id", "deposit", "popularity")
    }
}
