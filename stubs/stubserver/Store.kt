// Stand-in for the app's backend server: its data. Loaded from the seed data file (seed.json); a JSON
// array there is a collection of records, a JSON object a single document. Writes stay in memory.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class Store(private var root: JsonObject) {
    private val collections = ConcurrentHashMap<String, MutableList<JsonObject>>()

    /**
     * The records of a collection (created empty when the seed has none). Copy-on-write, so a test may read it while
     * the server thread writes it.
     */
    operator fun get(name: String): MutableList<JsonObject> = collections.getOrPut(name) {
        CopyOnWriteArrayList((root[name] as? JsonArray)?.map { it.asJsonObject }.orEmpty())
    }

    /** A single document of the seed (a copy, so answers built on it don't change it). */
    fun doc(name: String): JsonObject = (root[name] as? JsonObject)?.deepCopy() ?: JsonObject()

    fun find(name: String, key: String, value: String?): JsonObject? =
        value?.let { v -> this[name].firstOrNull { it.str(key) == v } }

    /** Adds a record, giving it the next numeric id and, when its collection uses them, a uuid. */
    fun add(name: String, record: JsonObject): JsonObject {
        val list = this[name]
        val id = (list.maxOfOrNull { it.long("id") } ?: 0L) + 1
        if (!record.has("id")) record.addProperty("id", id)
        if (!record.has("uuid")) record.addProperty("uuid", "${name.take(3)}$id${System.nanoTime() % 100000}")
        if (!record.has("time")) record.addProperty("time", System.currentTimeMillis() / 1000)
        list.add(0, record)
        return record
    }

    /** Back to the seed data: every write since is dropped. */
    fun reload(file: File) {
        root = JsonParser.parseString(file.readText()).asJsonObject
        collections.clear()
    }

    companion object {
        fun load(file: File): Store = Store(JsonParser.parseString(file.readText()).asJsonObject)
    }
}

fun JsonObject.str(key: String): String =
    get(key)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: ""

fun JsonObject.long(key: String): Long = str(key).toLongOrNull() ?: 0L

/** Builds a JSON object from pairs (a JsonElement, string, number, boolean, list or map value). */
fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().also { o -> pairs.forEach { (k, v) -> o.add(k, json(v)) } }

fun json(v: Any?): JsonElement? = when (v) {
    null -> null
    is JsonElement -> v
    is String -> com.google.gson.JsonPrimitive(v)
    is Number -> com.google.gson.JsonPrimitive(v)
    is Boolean -> com.google.gson.JsonPrimitive(v)
    is Iterable<*> -> JsonArray().also { a -> v.forEach { a.add(json(it)) } }
    is Map<*, *> -> JsonObject().also { o -> v.forEach { (k, x) -> o.add(k.toString(), json(x)) } }
    else -> com.google.gson.JsonPrimitive(v.toString())
}

/**
 * A copy of [rec] shaped for one model: each spec is a field name, or "name=field" to give a field under
 * the name the model reads; other fields stay. With [only] the other fields are left out.
 */
fun view(rec: JsonObject, vararg specs: String, only: Boolean = false): JsonObject {
    val out = if (only) JsonObject() else rec.deepCopy()
    specs.forEach { s ->
        val (to, from) = if ('=' in s) s.substringBefore('=') to s.substringAfter('=') else s to s
        rec[from]?.let { out.add(to, it.deepCopy()) }
    }
    return out
}

/** Records whose fields match the request's filters: param -> field; a blank, "全国" or "不限" value filters nothing. */
fun List<JsonObject>.where(call: Call, vararg filters: Pair<String, String>): List<JsonObject> =
    filters.fold(this) { list, (param, field) ->
        val wanted = call.p(param)?.split(',', '|')?.map { it.trim() }?.filter { it.isNotEmpty() && it != "全国" && it != "不限" && it != "全部" }
        if (wanted.isNullOrEmpty()) list
        else list.filter { r ->
            val v = r[field]
            when {
                v == null || v.isJsonNull -> false
                v.isJsonArray -> v.asJsonArray.any { e -> e.isJsonPrimitive && e.asString in wanted }
                else -> wanted.any { w -> r.str(field) == w || r.str(field).split(',', '/').contains(w) }
            }
        }
    }

/** Records with the keyword of [param] in one of [fields] (no keyword: all). */
fun List<JsonObject>.search(call: Call, param: String, vararg fields: String): List<JsonObject> {
    val kw = call.p(param)?.trim()?.lowercase()
    if (kw.isNullOrEmpty()) return this
    return filter { r -> fields.any { r.str(it).lowercase().contains(kw) } }
}

/** The page of a page-numbered request (page from 1; names of the page and size params as the endpoint has them). */
fun <T> List<T>.page(call: Call, pageParam: String = "page", sizeParam: String = "page_size", size: Int = 10): List<T> {
    val n = call.int(pageParam, 1).coerceAtLeast(1)
    val s = call.int(sizeParam, size).coerceAtLeast(1)
    return drop((n - 1) * s).take(s)
}

/** A cursor page as PageResponse reads it: {total, next, items}; next is the following offset, "" at the end. */
fun <T> List<T>.cursor(call: Call, nextParam: String = "next", limitParam: String = "limit", size: Int = 10): JsonObject {
    val from = call.p(nextParam)?.toIntOrNull() ?: 0
    val n = call.int(limitParam, size).coerceAtLeast(1)
    val items = drop(from).take(n)
    val next = if (from + n < this.size) (from + n).toString() else ""
    return obj("total" to this.size, "next" to next, "items" to items)
}
