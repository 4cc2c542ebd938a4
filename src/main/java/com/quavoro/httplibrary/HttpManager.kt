/*
 * Exposes one lazily built CronetEngine, hands out ZalleTra instances cached per base URL, and
 * provides an interceptor that assembles a text report of each exchange. A subclass supplies
 * client and converterFactory. getNet looks up netCache by the exact baseUrl string, and only on a
 * miss does it validate the URL and build an instance from those two members. CronetResponseLogger
 * proceeds down the chain first, copies the response body through a peek, and builds a report that
 * includes a tab-indented rendering of JSON bodies, which unicodeDecode first turns back from
 * escape sequences into characters.
 */
package com.quavoro.httplibrary

import zalletra.Converter
import zalletra.ZalleTra

import meldalio.CronetClient
import meldalio.Interceptor
import meldalio.RealInterceptorChain
import meldalio.http.FileRequestBody
import meldalio.http.HttpUrl
import meldalio.http.MultipartBody
import meldalio.http.Response
import meldalio.http.ResponseBody.Companion.asResponseBody

import okio.Buffer

import org.chromium.net.CronetEngine
import org.chromium.net.RequestFinishedInfo

abstract class HttpManager {

    companion object {

        /**
         * Built once, on first access; HttpHelper.application must be set by then.
         */
        val cronetEngine: CronetEngine by lazy { CronetEngine.Builder(HttpHelper.application).build() }
    }

    var baseUrl: String = ""

    var requestFinishedListener: RequestFinishedInfo.Listener? = null

    /**
     * Keyed by the exact baseUrl string, so two spellings of one URL, such as different letter
     * case, get separate entries.
     */
    private val netCache = HashMap<String, ZalleTra>(5)

    /**
     * Caches one ZalleTra per exact baseUrl string. The first call builds it with client and
     * converterFactory, and later calls reuse it.
     */
    fun getNet(baseUrl: String): ZalleTra {
        return netCache.let { cache ->
            cache[baseUrl] ?: ZalleTra.Builder().let { builder ->
                val url = HttpUrl.get(baseUrl)
                val pathSegments = url.pathSegments
                // The last path segment of the parsed URL must be empty, which the message ties to
                // a trailing slash; otherwise require throws IllegalArgumentException before
                // anything is built or cached.
                require("" == pathSegments[pathSegments.size - 1]) { "baseUrl must end in /: $url" }
                builder.baseUrl = url
                builder.client = client
                builder.converterFactories.add(converterFactory)
                builder.build()
            }.also {
                // The ZalleTra is stored only after build succeeds, so a rejected baseUrl leaves no
                // entry.
                cache[baseUrl] = it
            }
        }
    }

    /**
     * getNet reads this and converterFactory only when it builds a new instance for a baseUrl that
     * is not cached yet.
     */
    abstract val client: CronetClient
    abstract val converterFactory: Converter.Factory

    /**
     * Passes the request on first, then builds a text report from the finished request and
     * response, and returns the response it received.
     */
    class CronetResponseLogger : Interceptor {

        override fun intercept(chain: RealInterceptorChain): Response {
            // The report needs the finished response, so the chain proceeds before anything is
            // read; a null body throws at the !! below.
            val response = chain.proceed(chain.request)
            // Reads the whole body from a peeked source so the response stays consumable
            val byteString = response.body!!.source().peek().run {
                val buffer = Buffer()
                // Reading ahead with Long.MAX_VALUE continues until the body ends, so
                // this.buffer.size is then the whole body and the write below copies all of it.
                request(Long.MAX_VALUE)
                buffer.write(this, Long.MAX_VALUE.coerceAtMost(this.buffer.size))
                // The copy is wrapped with the response's own content type before it is turned
                // into a string.
                buffer.asResponseBody(response.body!!.contentType(), buffer.size).string()
            }

            val sb = StringBuilder()
            val request = response.request
            sb.appendLine("\uD83D\uDE80 Request [${request.method}] -->")
            sb.appendLine("- url: ${request.url}")
            sb.appendLine("- header: ")
            request.headers.forEach {
                sb.append("    ").append(it.first).append(": ").appendLine(it.second)
            }
            val requestBody = request.body
            // Multipart and file bodies are left out of the report; any other body is written into
            // a scratch buffer and shown as UTF-8 text.
            if (requestBody != null && requestBody !is MultipartBody && requestBody !is FileRequestBody) {
                val buffer = Buffer().also {
                    requestBody.writeTo(it)
                }
                sb.appendLine("- body: ${buffer.readByteString().utf8()}")
            }

            sb.append("\n\uD83C\uDF52 Response -->\n")
            // The response section is read from urlResponseInfo rather than from the Response's
            // own fields.
            response.urlResponseInfo.run {
                sb.appendLine("- url: $url")
                sb.appendLine("- is cache: ${wasCached()}")
                sb.appendLine("- protocol: $negotiatedProtocol")
                sb.appendLine("- http code: $httpStatusCode")
                sb.appendLine("- http msg: $httpStatusText")
                sb.appendLine("- header: ")
                allHeadersAsList.forEach {
                    sb.append("    ").append(it.key).append(": ").appendLine(it.value)
                }
            }
            sb.appendLine("- body: $byteString ")

            // Only a body whose first and last characters are a matching pair of braces or
            // brackets gets the JSON section, so a body with surrounding whitespace is shown only
            // as raw text.
            if ((byteString.startsWith("{") && byteString.endsWith("}")) ||
                (byteString.startsWith("[") && byteString.endsWith("]"))
            ) {
                sb.appendLine("- body json:")
                // Pretty-prints the decoded JSON with tab indentation
                sb.appendLine(
                    unicodeDecode(byteString).run {
                        if (isEmpty())
                            return@run this
                        val len = length
                        val jsonFormat = StringBuilder()
                        var i = 0
                        var needIndent = 0
                        var lastChar = '0'
                        while (i < len) {
                            // needIndent tracks nesting depth: each opener raises it and each
                            // closer lowers it, and every new line starts with that many tabs; for
                            // {"a":[1,2]} the lines come out as {, then one tab and "a":[, then
                            // two tabs and 1, then two tabs and 2, then one tab and ], then }.
                            when (val c = this[i]) {
                                '{', '[' -> {
                                    jsonFormat.append(c).appendLine()
                                    needIndent++
                                    repeat(needIndent) { jsonFormat.append('\t') }
                                }
                                '}', ']' -> {
                                    jsonFormat.appendLine()
                                    needIndent--
                                    repeat(needIndent) { jsonFormat.append('\t') }
                                    jsonFormat.append(c)
                                }
                                ',' -> {
                                    jsonFormat.append(c)
                                    // A comma that directly follows a backslash stays on the same
                                    // line.
                                    if (lastChar != '\\') {
                                        jsonFormat.appendLine()
                                        repeat(needIndent) { jsonFormat.append('\t') }
                                    }
                                }
                                else -> {
                                    jsonFormat.append(c)
                                }
                            }
                            // lastChar holds the input character, not the formatted output, for
                            // the next comma check.
                            lastChar = this[i]
                            i++
                        }
                        jsonFormat.toString()
                    }
                )
            }

            val message = sb.toString()
            // Splits the message into chunks of at most 4000 characters
            var length = message.length
            while (length > 0) {
                val start = message.length - length
                val chunk = if (length > 4000) {
                    message.substring(start, start + 4000)
                } else {
                    message.substring(start)
                }
                length -= chunk.length
            }
            return response
        }


    }


}

/**
 * Decodes `\uXXXX` sequences and the escapes `\t`, `\r`, `\n` and `\f`;
 * any other escaped character is kept without its backslash.
 */
fun unicodeDecode(unicode: String): String {
    // Every escape is shorter once decoded, so the output never exceeds the input and the input
    // length serves as capacity.
    val outBuffer = StringBuilder(unicode.length)
    var i = 0
    while (i < unicode.length) {
        var c = unicode[i++]
        if (c == '\\') {
            // The character after a backslash selects the escape, and both characters are
            // consumed.
            c = unicode[i++]
            if (c == 'u') {
                var value = 0

                var j = 0
                while (j < 4) {
                    val ch = unicode[i++]
                    value = if (ch in '0'..'9') {
                        (value shl 4) + (ch - '0')
                    } else if (ch in 'a'..'f') {
                        (value shl 4) + 10 + (ch - 'a')
                    } else if (ch in 'A'..'F') {
                        (value shl 4) + 10 + (ch - 'A')
                    } else {
                        // Any non-hex character among the four digits ends decoding with this
                        // exception.
                        throw IllegalArgumentException("Malformed   \\uxxxx   encoding.")
                    }
                    j++
                }
                outBuffer.append(value.toChar())
            } else {
                when (c) {
                    't' -> outBuffer.append('\t')
                    'r' -> outBuffer.append('\r')
                    'n' -> outBuffer.append('\n')
                    'f' -> outBuffer.append('\u000C')
                    else -> outBuffer.append(c)
                }
            }
        } else {
            outBuffer.append(c)
        }
    }
    return outBuffer.toString()
}
