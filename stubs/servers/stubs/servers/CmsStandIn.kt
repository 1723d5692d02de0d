// Stands for the CMS behind B2GApplication.cmsUrl (a headless page API): serves the pages of
// stubs/data/cms-pages.json in the page-node form util/MagnoliaUtils.kt reads, and the settings
// page as model/SettingPageModel.
package stubs.servers

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import dk.telvetro.bilkatogo.model.SGAPIErrorResponse
import java.net.URLDecoder
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Data file form: `pages` maps a page path ("frontpage", "inspiration/jul") to a page with `title`,
 * optional `description` and `image`, and `components`, each with a short `type` (the template
 * name) and its fields. A list of objects in a component becomes a node area; a component's own
 * `items` become its child nodes. `"hierarchy": "<path>"` is filled with that page and the pages
 * right under it. A product id written `@catalogue[n]` is the n-th product of catalogue.json.
 * `settings` is the settings page as it is served.
 */
class CmsStandIn {
    private val gson = Gson()
    private val data: JsonObject = readStandInData("cms-pages.json")?.asJsonObject ?: JsonObject()
    private val pages: JsonObject = data.getAsJsonObject("pages") ?: JsonObject()
    private val server = startLocalServer(object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
    })

    /** The value for B2GApplication.cmsUrl. */
    val url: String get() = server.url(BASE_PATH).toString()

    fun shutdown() = server.shutdown()

    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: ""
        if (request.method != "GET" || !path.startsWith(BASE_PATH)) return error(404, "Not found")
        val pagePath = URLDecoder.decode(path.removePrefix(BASE_PATH), "UTF-8").trim('/')
        if (pagePath == SETTINGS_PAGE) {
            // Served as written: its keys are those of model/SettingPageModel.
            val settings = data.get(SETTINGS_PAGE) ?: return error(404, "Page not found")
            return jsonResponse(200, gson.toJson(settings))
        }
        val page = pages.getAsJsonObject(pagePath) ?: return error(404, "Page not found")
        return jsonResponse(200, gson.toJson(pageNode(pagePath, page)))
    }

    private fun error(code: Int, message: String) =
        jsonResponse(code, gson.toJson(SGAPIErrorResponse(code, message)))

    private fun pageNode(pagePath: String, page: JsonObject): JsonObject {
        val node = JsonObject()
        node.addProperty("@name", pagePath.substringAfterLast('/'))
        node.addProperty("@path", "/$pagePath")
        node.addProperty("@nodeType", "mgnl:page")
        node.addProperty("mgnl:template", "app:pages/content")
        node.addProperty("title", page.get("title")?.asString ?: "")
        node.addProperty("displayName", page.get("title")?.asString ?: "")
        val content = area("content", "/$pagePath/content", page.getAsJsonArray("components") ?: JsonArray())
        node.add("content", content)
        node.add("@nodes", JsonArray().apply { add("content") })
        return node
    }

    /** A node area named [name] holding [children] as numbered child nodes. */
    private fun area(name: String, path: String, children: JsonArray): JsonObject {
        val area = JsonObject()
        area.addProperty("@name", name)
        area.addProperty("@path", path)
        area.addProperty("@nodeType", "mgnl:area")
        addChildren(area, path, children)
        return area
    }

    private fun addChildren(parent: JsonObject, path: String, children: JsonArray) {
        val names = JsonArray()
        children.filter { it.isJsonObject }.forEachIndexed { index, child ->
            val name = index.toString()
            names.add(name)
            parent.add(name, component(child.asJsonObject, "$path/$name"))
        }
        parent.add("@nodes", names)
    }

    private fun component(source: JsonObject, path: String): JsonObject {
        val node = JsonObject()
        node.addProperty("@name", path.substringAfterLast('/'))
        node.addProperty("@path", path)
        node.addProperty("@nodeType", "mgnl:component")
        source.entrySet().forEach { (key, value) ->
            when {
                key == "type" -> node.addProperty("mgnl:template", "app:components/${value.asString}")
                key == "items" -> {}
                key == "hierarchy" && value.isJsonPrimitive -> hierarchy(value.asString)?.let { node.add(key, it) }
                else -> node.add(key, field(key, value, path))
            }
        }
        source.getAsJsonArray("items")?.let { addChildren(node, path, it) }
        return node
    }

    private fun field(key: String, value: JsonElement, path: String): JsonElement = when {
        value.isJsonArray && value.asJsonArray.any { it.isJsonObject } -> area(key, "$path/$key", value.asJsonArray)
        value.isJsonObject -> JsonObject().also { copy ->
            value.asJsonObject.entrySet().forEach { (k, v) -> copy.add(k, field(k, v, "$path/$key")) }
        }
        value.isJsonPrimitive && value.asJsonPrimitive.isString -> catalogueId(value.asString)
        else -> value
    }

    /** `@catalogue[n]` is the n-th product id of the catalogue, or "" when there is none. */
    private fun catalogueId(text: String): JsonPrimitive {
        val match = CATALOGUE_REF.matchEntire(text) ?: return JsonPrimitive(text)
        val product = catalogueProducts().getOrNull(match.groupValues[1].toInt())
        return JsonPrimitive(product?.get("id")?.asString ?: "")
    }

    /** The page at [pagePath] with the pages one level below it as children. */
    private fun hierarchy(pagePath: String, depth: Int = 0): JsonObject? {
        val page = pages.getAsJsonObject(pagePath) ?: return null
        val node = JsonObject()
        node.addProperty("name", pagePath.substringAfterLast('/'))
        node.addProperty("title", page.get("title")?.asString)
        node.addProperty("displayName", page.get("title")?.asString)
        node.addProperty("description", page.get("description")?.asString)
        node.addProperty("path", "/$pagePath")
        page.get("image")?.let { node.add("image", it) }
        if (depth == 0) {
            val children = JsonArray()
            pages.keySet().filter { it.startsWith("$pagePath/") && !it.removePrefix("$pagePath/").contains('/') }
                .forEach { child -> hierarchy(child, depth + 1)?.let { children.add(it) } }
            node.add("children", children)
        }
        return node
    }

    companion object {
        const val BASE_PATH = "/v1/cms/pages/"
        private const val SETTINGS_PAGE = "settings"
        private val CATALOGUE_REF = Regex("@catalogue\\[(\\d+)]")
    }
}
