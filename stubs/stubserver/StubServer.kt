// Stand-in for the app's backend server, which cannot be had: a small HTTP server on 127.0.0.1 that
// serves the endpoints of the app's zalletra service interfaces (Routes*.kt) from the seed data in
// seed.json (Store.kt), in the envelopes the app's converters read. Runs and tests start it; the
// app's base URLs (baselibrary.utils.NetUrlConfig) read the URL it publishes.
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** How a route wraps its payload: BaseResponse ({code, msg: payload}), AppResponse ({code, msg, data: payload}) or bare. */
enum class Env { BASE, APP, RAW }

/** A web page a RAW route answers (HTML, served as text/html). */
class Page(val html: String)

/** An error answer: the envelope's code and message (101 = login expired, as the app's converter reads it). */
class Fail(val code: Int, msg: String) : Exception(msg)

class Route(val method: String, val regex: Regex, val names: List<String>, val env: Env, val handler: Call.() -> Any?)

/** One request as a handler sees it. */
class Call(
    val server: StubServer,
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val form: Map<String, String>,
    val body: JsonElement?,
    val headers: Map<String, String>,
    val cookies: Map<String, String>,
    val files: Map<String, ByteArray>,
) {
    var vars: Map<String, String> = emptyMap()
    val setCookies = ArrayList<String>()
    val store get() = server.store

    /** A parameter from the path, the query, the form or a JSON object body, in that order. */
    fun p(name: String): String? = vars[name] ?: query[name] ?: form[name]
        ?: (body as? JsonObject)?.get(name)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    fun need(name: String): String = p(name)?.takeIf { it.isNotBlank() } ?: throw Fail(400, "缺少参数: $name")
    fun int(name: String, default: Int): Int = p(name)?.toIntOrNull() ?: default

    /** The logged-in student (session cookie) or HR (Authorization token), or null. */
    val user: JsonObject?
        get() = (cookies[SESSION_COOKIE] ?: headers["authorization"]?.removePrefix("Token ")?.trim())
            ?.let { server.sessions[it] }?.let { store.find("users", "uuid", it) }

    fun me(): JsonObject = user ?: throw Fail(101, "登录已失效，请重新登录")

    /** The logged-in recruiter (Authorization: Token ...); 10108 is the token failure the HR converter reads. */
    fun hr(): JsonObject = headers["authorization"]?.removePrefix("Token ")?.trim()?.let { server.sessions[it] }
        ?.let { store.find("users", "uuid", it) }?.takeIf { it.str("role") == "hr" } ?: throw Fail(10108, "登录已失效，请重新登录")
}

const val SESSION_COOKIE = "affefdgx"

class StubServer(val store: Store) {
    val routes = ArrayList<Route>()
    /** session token -> user uuid */
    val sessions = HashMap<String, String>()
    /** phone or e-mail -> the verification code last issued for it (what an SMS would carry) */
    val codes = HashMap<String, String>()
    /** the instant-messaging service behind the /im websocket */
    val im = ImHub()
    /** the students' chat socket at /ws */
    val chat = ChatSocket(this)
    private val gson = Gson()
    private var socket: ServerSocket? = null
    private var pool: ExecutorService? = null
    var url = ""
        private set

    init {
        studentRoutes()
        jobRoutes()
        hrRoutes()
        imRoutes()
        monitorRoutes()
        dataRoutes()
        qaRoutes()
        qaAnswerRoutes()
        tvRoutes()
        tvRoomRoutes()
        fairRoutes()
        fairJobsRoutes()
        fairCompanyRoutes()
        fairHallRoutes()
        fairLiveRoutes()
        fairUserRoutes()
        resumeRoutes()
        messageRoutes()
        shellRoutes()
        communityRoutes()
        featureRoutes()
        qaCenterRoutes()
        companyRoutes()
    }

    fun route(method: String, path: String, env: Env, handler: Call.() -> Any?) {
        val names = ArrayList<String>()
        val pattern = ("/" + path.trimStart('/')).split('/').joinToString("/") { seg ->
            if (seg.startsWith("{") && seg.endsWith("}")) "([^/]+)".also { names += seg.trim('{', '}') } else Regex.escape(seg)
        }
        routes += Route(method, Regex(pattern), names, env, handler)
    }

    fun get(path: String, env: Env, h: Call.() -> Any?) = route("GET", path, env, h)
    fun post(path: String, env: Env, h: Call.() -> Any?) = route("POST", path, env, h)
    fun put(path: String, env: Env, h: Call.() -> Any?) = route("PUT", path, env, h)
    fun delete(path: String, env: Env, h: Call.() -> Any?) = route("DELETE", path, env, h)

    /** The code a phone number or e-mail was last sent (the SMS a user would read). */
    fun issuedCode(account: String): String? = synchronized(store) { codes[account] }

    fun start(port: Int = 0): StubServer {
        // reuseAddress: a test that restarts the server on its port (fresh seed data) can bind it again at once
        val s = ServerSocket().apply { reuseAddress = true; bind(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50) }
        socket = s
        // The host name comes from the setting `quavoro.server.host`: the build maps the app's own domain to this
        // machine (jdk.net.hosts.file), since the app keeps its login cookie only for its own domains.
        url = "http://${System.getProperty("quavoro.server.host", "127.0.0.1")}:${s.localPort}/"
        val workers = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        pool = workers
        Thread({
            while (!s.isClosed) {
                val c = try { s.accept() } catch (e: Exception) { break }
                workers.execute { c.use { serve(it) } }
            }
        }, "stub-server-accept").apply { isDaemon = true }.start()
        return this
    }

    /** Fresh seed data, no sessions and no issued codes, on the same port (so the app's clients keep their URL). */
    fun reset(): StubServer = apply {
        synchronized(store) {
            store.reload(seedFile())
            sessions.clear()
            codes.clear()
        }
    }

    fun stop() {
        socket?.close()
        pool?.shutdownNow()
    }

    private fun serve(s: Socket) {
        val input = BufferedInputStream(s.getInputStream())
        val line = readLine(input) ?: return
        val parts = line.split(' ')
        if (parts.size < 2) return
        val headers = HashMap<String, String>()
        while (true) {
            val h = readLine(input) ?: return
            if (h.isEmpty()) break
            val i = h.indexOf(':')
            if (i > 0) headers[h.substring(0, i).trim().lowercase()] = h.substring(i + 1).trim()
        }
        if (headers["upgrade"].equals("websocket", true) && parts[1].substringBefore('?') == "/im") return im.serve(s, input, headers)
        if (headers["upgrade"].equals("websocket", true) && parts[1].substringBefore('?') == "/ws") return chat.serve(s, input, headers)
        val body = when {
            headers["transfer-encoding"]?.contains("chunked") == true -> readChunked(input)
            else -> readN(input, headers["content-length"]?.toIntOrNull() ?: 0)
        }
        val (status, reply, cookies) = try {
            handle(parts[0], parts[1], headers, body)
        } catch (e: Exception) {
            Triple(500, """{"code":500,"msg":"${e.javaClass.simpleName}"}""", emptyList())
        }
        chat.flush()
        val bytes = reply as? ByteArray ?: (reply as? Page)?.html?.toByteArray() ?: reply.toString().toByteArray()
        val out = s.getOutputStream()
        val type = when (reply) { is ByteArray -> "application/octet-stream"; is Page -> "text/html; charset=utf-8"; else -> "application/json; charset=utf-8" }
        val head = StringBuilder("HTTP/1.1 $status ${if (status == 200) "OK" else "Error"}\r\n")
            .append("Content-Type: $type\r\n")
            .append("Content-Length: ${bytes.size}\r\nConnection: close\r\n")
        cookies.forEach { head.append("Set-Cookie: ").append(it).append("\r\n") }
        out.write(head.append("\r\n").toString().toByteArray())
        out.write(bytes)
        out.flush()
    }

    /** Answers one request: (HTTP status, body (JSON text, or the bytes a RAW route gives), Set-Cookie values). */
    fun handle(method: String, target: String, headers: Map<String, String>, raw: ByteArray): Triple<Int, Any, List<String>> {
        val path = target.substringBefore('?').replace(Regex("/+"), "/")
        val query = decodeForm(target.substringAfter('?', ""))
        val type = headers["content-type"] ?: ""
        val files = HashMap<String, ByteArray>()
        val form = HashMap<String, String>()
        var json: JsonElement? = null
        val text = String(raw)
        when {
            type.startsWith("multipart/") -> parseMultipart(raw, type.substringAfter("boundary=").trim('"'), form, files)
            type.startsWith("application/x-www-form-urlencoded") -> form.putAll(decodeForm(text))
            text.isNotBlank() -> json = runCatching { JsonParser.parseString(text) }.getOrNull()
        }
        val cookies = (headers["cookie"] ?: "").split(';').mapNotNull {
            it.trim().split('=', limit = 2).takeIf { kv -> kv.size == 2 }?.let { kv -> kv[0] to kv[1] }
        }.toMap()
        val call = Call(this, method, path, query, form, json, headers, cookies, files)
        val matches = routes.filter { it.regex.matches(path) }
        val route = matches.firstOrNull { it.method == method }
            ?: return Triple(if (matches.isEmpty()) 404 else 405, gson.toJson(obj("code" to 404, "msg" to "no such endpoint: $method $path")), emptyList())
        val m = route.regex.matchEntire(path)!!
        call.vars = route.names.zip(m.groupValues.drop(1)).toMap()
        val reply = JsonObject()
        try {
            val payload = synchronized(store) { route.handler(call) }
            if (route.env == Env.RAW && (payload is ByteArray || payload is Page)) return Triple(200, payload, call.setCookies)
            val tree = payload as? JsonElement ?: gson.toJsonTree(payload)
            if (route.env == Env.RAW) return Triple(200, gson.toJson(tree), call.setCookies)
            reply.addProperty("code", 100)
            if (route.env == Env.APP) {
                reply.addProperty("msg", "")
                reply.add("data", tree)
            } else {
                reply.add("msg", tree)
            }
        } catch (f: Fail) {
            reply.addProperty("code", f.code)
            reply.addProperty("msg", f.message)
        }
        return Triple(200, gson.toJson(reply), call.setCookies)
    }

    companion object {
        private var running: StubServer? = null

        /**
         * Starts the server once per JVM, on the port of the setting `quavoro.server.port` (a free port when
         * unset), with the seed data of `quavoro.server.seed` (default stubs/stubserver/seed.json), and
         * publishes its base URL in the system property `quavoro.server.url`.
         */
        @JvmStatic
        @Synchronized
        fun ensureStarted(): StubServer = running ?: StubServer(Store.load(seedFile()))
            .start(System.getProperty("quavoro.server.port")?.toIntOrNull() ?: lastPort)
            .also {
                running = it
                // A later start in the same JVM takes this port again: API clients the app built
                // against the published URL keep working after a test class stopped the server.
                lastPort = java.net.URI(it.url).port
                System.setProperty("quavoro.server.url", it.url)
            }

        private var lastPort = 0

        /** Stops the server [ensureStarted] started, if any. */
        @JvmStatic
        @Synchronized
        fun shutdown() {
            running?.stop()
            running = null
        }

        private fun seedFile(): File {
            System.getProperty("quavoro.server.seed")?.let { return File(it) }
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                val f = File(dir, "stubs/stubserver/seed.json")
                if (f.isFile) return f
                dir = dir.parentFile
            }
            error("stubs/stubserver/seed.json not found; set quavoro.server.seed")
        }

        private fun readLine(input: InputStream): String? {
            val buf = ByteArrayOutputStream()
            while (true) {
                val b = input.read()
                if (b < 0) return if (buf.size() == 0) null else buf.toString()
                if (b == '\n'.code) return buf.toString().trimEnd('\r')
                buf.write(b)
            }
        }

        private fun readN(input: InputStream, n: Int): ByteArray {
            val out = ByteArray(n)
            var off = 0
            while (off < n) {
                val r = input.read(out, off, n - off)
                if (r < 0) break
                off += r
            }
            return out
        }

        private fun readChunked(input: InputStream): ByteArray {
            val out = ByteArrayOutputStream()
            while (true) {
                val size = readLine(input)?.substringBefore(';')?.trim()?.toIntOrNull(16) ?: break
                if (size == 0) break
                out.write(readN(input, size))
                readLine(input)
            }
            return out.toByteArray()
        }

        fun decodeForm(s: String): Map<String, String> = s.split('&').filter { it.isNotEmpty() }.associate {
            val kv = it.split('=', limit = 2)
            URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
        }

        /** Text parts go to [form], file parts (with a filename, or a content type other than text) to [files]. */
        private fun parseMultipart(raw: ByteArray, boundary: String, form: MutableMap<String, String>, files: MutableMap<String, ByteArray>) {
            val text = String(raw, Charsets.ISO_8859_1)
            text.split("--$boundary").forEach { part ->
                val sep = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@forEach
                val head = part.substring(0, sep)
                val content = part.substring(sep + 4).removeSuffix("\r\n")
                val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@forEach
                val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
                val binary = Regex("Content-Type:\\s*(?!text/)", RegexOption.IGNORE_CASE).containsMatchIn(head)
                if (file != null || binary) files[file?.ifEmpty { name } ?: name] = content.toByteArray(Charsets.ISO_8859_1)
                else form[name] = String(content.toByteArray(Charsets.ISO_8859_1))
            }
        }
    }
}
