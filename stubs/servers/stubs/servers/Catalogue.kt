// Shared by the server stand-ins: the stand-in shop's catalogue (stubs/data/catalogue.json) and the
// other data files, read from the test class path. Each product is kept as its JSON object, in the
// shape of an Algolia product record with a string "id" (equal to its objectID) and the stand-in's
// own fields "deposit" (øre per unit) and "popularity".
package stubs.servers

import com.google.gson.JsonObject
import com.google.gson.JsonParser

object Catalogue {

    /** Reads a JSON object from a data file on the class path. */
    fun readJson(name: String): JsonObject {
        val stream = Catalogue::class.java.classLoader.getResourceAsStream(name)
            ?: error("$name is not on the class path (stubs/data)")
        return stream.reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }
    }

    val products: List<JsonObject> by lazy {
        readJson("catalogue.json").getAsJsonArray("products").map { it.asJsonObject }
    }

    val byId: Map<String, JsonObject> by lazy { products.associateBy { it.get("id").asString } }

    /** The product's data for a store (price, offer, stock), or null where the store has none. */
    fun storeData(product: JsonObject, storeId: String): JsonObject? =
        product.getAsJsonObject("storeData")?.get(storeId)?.takeIf { it.isJsonObject }?.asJsonObject
}
