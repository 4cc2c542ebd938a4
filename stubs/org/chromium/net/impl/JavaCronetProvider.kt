// Stand-in for Cronet's Java fallback provider (org.chromium.net:cronet-fallback, not served): the
// native Cronet engine cannot load under Robolectric, so this provider's engine carries the app's
// UrlRequests over java.net.HttpURLConnection. Only what the app calls: UrlRequest with its callback
// and executor, upload data providers, redirects, cancel, UrlResponseInfo and the per-request
// RequestFinishedInfo listener.
package org.chromium.net.impl

import android.content.Context
import java.io.IOException
import java.io.InputStream
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.URLStreamHandlerFactory
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.util.Date
import java.util.TreeMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import okio.Buffer
import org.chromium.net.ApiVersion
import org.chromium.net.BidirectionalStream
import org.chromium.net.CallbackException
import org.chromium.net.CronetEngine
import org.chromium.net.CronetException
import org.chromium.net.CronetProvider
import org.chromium.net.ExperimentalBidirectionalStream
import org.chromium.net.ExperimentalCronetEngine
import org.chromium.net.ExperimentalUrlRequest
import org.chromium.net.ICronetEngineBuilder
import org.chromium.net.NetworkException
import org.chromium.net.RequestFinishedInfo
import org.chromium.net.UploadDataProvider
import org.chromium.net.UploadDataSink
import org.chromium.net.UrlRequest
import org.chromium.net.UrlResponseInfo

/** Found by CronetProvider.getAllProviders by this class name. */
class JavaCronetProvider(context: Context) : CronetProvider(context) {
    override fun createBuilder(): CronetEngine.Builder = ExperimentalCronetEngine.Builder(JavaCronetEngineBuilder())

    override fun getName(): String = PROVIDER_NAME_FALLBACK

    override fun getVersion(): String = ApiVersion.getCronetVersion()

    override fun isEnabled(): Boolean = true
}

/** Engine options are accepted and have no effect on java.net. */
class JavaCronetEngineBuilder : ICronetEngineBuilder() {
    private var userAgent = "Cronet-java.net"

    override fun addPublicKeyPins(hostName: String, pinsSha256: Set<ByteArray>, includeSubdomains: Boolean, expirationDate: Date) = this
    override fun addQuicHint(host: String, port: Int, alternatePort: Int) = this
    override fun enableHttp2(value: Boolean) = this
    override fun enableHttpCache(cacheMode: Int, maxSize: Long) = this
    override fun enablePublicKeyPinningBypassForLocalTrustAnchors(value: Boolean) = this
    override fun enableQuic(value: Boolean) = this
    override fun enableSdch(value: Boolean) = this
    override fun setExperimentalOptions(options: String?) = this
    override fun setLibraryLoader(loader: CronetEngine.Builder.LibraryLoader) = this
    override fun setStoragePath(value: String) = this
    override fun setUserAgent(userAgent: String) = apply { this.userAgent = userAgent }
    override fun getDefaultUserAgent(): String = userAgent
    override fun build(): ExperimentalCronetEngine = JavaCronetEngine(userAgent)
}

class JavaCronetEngine(private val userAgent: String) : ExperimentalCronetEngine() {
    /** Runs the network steps of every request. */
    internal val network: Executor = Executors.newCachedThreadPool { Thread(it, "JavaCronet").apply { isDaemon = true } }

    override fun newUrlRequestBuilder(url: String, callback: UrlRequest.Callback, executor: Executor): ExperimentalUrlRequest.Builder =
        JavaUrlRequestBuilder(this, url, callback, executor).also { it.addHeader("User-Agent", userAgent) }

    override fun newBidirectionalStreamBuilder(url: String, callback: BidirectionalStream.Callback, executor: Executor): ExperimentalBidirectionalStream.Builder =
        throw UnsupportedOperationException("Bidirectional streams are not supported over java.net")

    override fun getVersionString(): String = "Cronet/" + ApiVersion.getCronetVersion() + "@java.net"
    override fun shutdown() {}
    override fun startNetLogToFile(fileName: String, logAll: Boolean) {}
    override fun stopNetLog() {}
    override fun getGlobalMetricsDeltas(): ByteArray = ByteArray(0)
    override fun openConnection(url: URL) = url.openConnection()
    override fun createURLStreamHandlerFactory(): URLStreamHandlerFactory =
        throw UnsupportedOperationException("Not supported over java.net")
}

class JavaUrlRequestBuilder(
    private val engine: JavaCronetEngine,
    private val url: String,
    private val callback: UrlRequest.Callback,
    private val executor: Executor,
) : ExperimentalUrlRequest.Builder() {
    private var method: String? = null
    private val headers = ArrayList<Pair<String, String>>()
    private var upload: UploadDataProvider? = null
    private var uploadExecutor: Executor? = null
    private val annotations = ArrayList<Any>()
    private var listener: RequestFinishedInfo.Listener? = null

    override fun setHttpMethod(method: String) = apply { this.method = method }
    override fun addHeader(header: String, value: String) = apply {
        if (header.equals("User-Agent", ignoreCase = true)) headers.removeAll { it.first.equals(header, ignoreCase = true) }
        headers += header to value
    }
    override fun disableCache() = this
    override fun setPriority(priority: Int) = this
    override fun setUploadDataProvider(uploadDataProvider: UploadDataProvider, executor: Executor) = apply {
        upload = uploadDataProvider
        uploadExecutor = executor
    }
    override fun allowDirectExecutor() = this
    override fun addRequestAnnotation(annotation: Any) = apply { annotations += annotation }
    override fun setRequestFinishedListener(listener: RequestFinishedInfo.Listener?) = apply { this.listener = listener }
    override fun build(): ExperimentalUrlRequest = JavaUrlRequest(
        engine, url, callback, executor, method ?: if (upload != null) "POST" else "GET",
        headers.toList(), upload, uploadExecutor, annotations.toList(), listener,
    )
}

/**
 * One request: every network step runs on the engine's threads, every callback on the request's
 * executor. A redirect waits for followRedirect; each read(ByteBuffer) reads one chunk.
 */
class JavaUrlRequest(
    private val engine: JavaCronetEngine,
    url: String,
    private val callback: UrlRequest.Callback,
    private val executor: Executor,
    private var method: String,
    private val headers: List<Pair<String, String>>,
    private var upload: UploadDataProvider?,
    private val uploadExecutor: Executor?,
    private val annotations: Collection<Any>,
    private val listener: RequestFinishedInfo.Listener?,
) : ExperimentalUrlRequest() {
    private val urlChain = arrayListOf(url)
    private var connection: HttpURLConnection? = null
    private var body: InputStream? = null
    private var info: ResponseInfo? = null
    private var pendingRedirect: String? = null
    private var started = false

    @Volatile
    private var done = false

    override fun start() {
        synchronized(this) {
            check(!started) { "Request is already started." }
            started = true
        }
        require(upload == null || headers.any { it.first.equals("Content-Type", ignoreCase = true) }) {
            "Requests with upload data must have a Content-Type."
        }
        engine.network.execute { connect(urlChain.last()) }
    }

    private fun connect(url: String) {
        if (done) return
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            this.connection = connection
            connection.instanceFollowRedirects = false
            connection.connectTimeout = 30_000
            connection.readTimeout = 30_000
            connection.requestMethod = method
            headers.forEach { (name, value) -> connection.addRequestProperty(name, value) }
            upload?.let { provider ->
                val bytes = readUpload(provider)
                connection.doOutput = true
                connection.setFixedLengthStreamingMode(bytes.size.toLong())
                connection.outputStream.use { it.write(bytes) }
            }
            val code = connection.responseCode
            val info = ResponseInfo(urlChain.toList(), code, connection.responseMessage.orEmpty(), connection.headerFields)
            this.info = info
            val location = connection.getHeaderField("Location")
            if (code in 300..399 && location != null) {
                connection.disconnect()
                val next = URL(URL(url), location).toString()
                // As browsers do: a 303, and a 301 or 302 answering a POST, go on as GET without body.
                if (code == 303 || (code in 301..302 && method == "POST")) {
                    method = "GET"
                    upload = null
                }
                // Any number of redirects is passed to the callback here; Cronet fails the request
                // once too many have been followed.
                pendingRedirect = next
                post { callback.onRedirectReceived(this, info, next) }
            } else {
                body = if (code >= 400) connection.errorStream else connection.inputStream
                post { callback.onResponseStarted(this, info) }
            }
        } catch (e: IOException) {
            fail(e)
        }
    }

    /** The whole upload, read through the provider as Cronet would. */
    private fun readUpload(provider: UploadDataProvider): ByteArray {
        // The whole body is buffered in memory and then sent with a fixed Content-Length, even
        // when the provider's length is -1; Cronet streams the body, chunked when the length is
        // unknown. The provider is never rewound before a redirect re-sends it, nor closed when
        // the request ends, whereas Cronet calls rewind and close on it.
        val out = Buffer()
        val length = provider.length
        val chunk = ByteBuffer.allocateDirect(16 * 1024)
        while (length < 0 || out.size < length) {
            val result = java.util.concurrent.CompletableFuture<Boolean>()
            val sink = object : UploadDataSink() {
                override fun onReadSucceeded(finalChunk: Boolean) { result.complete(finalChunk) }
                override fun onReadError(exception: Exception) { result.completeExceptionally(exception) }
                override fun onRewindSucceeded() {}
                override fun onRewindError(exception: Exception) {}
            }
            chunk.clear()
            (uploadExecutor ?: executor).execute {
                try {
                    provider.read(sink, chunk)
                } catch (e: Exception) {
                    result.completeExceptionally(e)
                }
            }
            val finalChunk = try {
                result.get()
            } catch (e: java.util.concurrent.ExecutionException) {
                throw IOException("Upload failed", e.cause)
            }
            chunk.flip()
            out.write(chunk)
            if (finalChunk) break
        }
        if (length >= 0 && out.size != length) throw IOException("Upload is ${out.size} bytes, declared $length")
        return out.readByteArray()
    }

    override fun followRedirect() {
        val next = checkNotNull(pendingRedirect) { "No redirect to follow." }
        pendingRedirect = null
        urlChain += next
        engine.network.execute { connect(next) }
    }

    override fun read(buffer: ByteBuffer) {
        require(buffer.isDirect) { "byteBuffer must be a direct ByteBuffer." }
        require(buffer.hasRemaining()) { "ByteBuffer is already full." }
        engine.network.execute {
            if (done) return@execute
            try {
                val stream = body
                val array = ByteArray(buffer.remaining())
                val count = stream?.read(array) ?: -1
                val info = info!!
                if (count < 0) {
                    if (finish(RequestFinishedInfo.SUCCEEDED, null)) executor.execute { callback.onSucceeded(this, info) }
                } else {
                    buffer.put(array, 0, count)
                    info.received += count
                    post { callback.onReadCompleted(this, info, buffer) }
                }
            } catch (e: IOException) {
                fail(e)
            }
        }
    }

    override fun cancel() {
        if (!finish(RequestFinishedInfo.CANCELED, null)) return
        connection?.disconnect()
        executor.execute { callback.onCanceled(this, info) }
    }

    override fun isDone(): Boolean = done

    override fun getStatus(listener: UrlRequest.StatusListener) {
        // Only IDLE or INVALID is reported; Cronet reports the load state of a live request, such
        // as CONNECTING or READING_RESPONSE.
        executor.execute { listener.onStatus(if (done) UrlRequest.Status.INVALID else UrlRequest.Status.IDLE) }
    }

    private fun fail(e: IOException) {
        val error = NetworkExceptionImpl(e)
        if (!finish(RequestFinishedInfo.FAILED, error)) return
        connection?.disconnect()
        executor.execute { callback.onFailed(this, info, error) }
    }

    /** Marks the request done once; tells the finished listener. False when it was done already. */
    private fun finish(reason: Int, error: CronetException?): Boolean {
        synchronized(this) {
            if (done) return false
            done = true
        }
        runCatching { body?.close() }
        listener?.let { l -> l.executor.execute { l.onRequestFinished(FinishedInfo(urlChain.last(), annotations, reason, info, error)) } }
        return true
    }

    /** Runs a callback step on the executor; a throwing callback fails the request. */
    private fun post(step: () -> Unit) {
        executor.execute {
            if (done) return@execute
            try {
                step()
            } catch (e: Exception) {
                val error = CallbackExceptionImpl(e)
                if (finish(RequestFinishedInfo.FAILED, error)) {
                    connection?.disconnect()
                    callback.onFailed(this, info, error)
                }
            }
        }
    }
}

class ResponseInfo(
    private val urlChain: List<String>,
    private val httpStatusCode: Int,
    private val httpStatusText: String,
    headerFields: Map<String?, List<String>>,
) : UrlResponseInfo() {
    private val headersList = headerFields.entries.filter { it.key != null }
        .flatMap { (name, values) -> values.map { java.util.AbstractMap.SimpleImmutableEntry(name!!, it) } }
    private val headers = TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER).apply {
        headersList.forEach { (name, value) -> put(name, get(name).orEmpty() + value) }
    }

    @Volatile
    internal var received = 0L

    override fun getUrl(): String = urlChain.last()
    override fun getUrlChain(): List<String> = urlChain
    override fun getHttpStatusCode(): Int = httpStatusCode
    override fun getHttpStatusText(): String = httpStatusText
    override fun getAllHeadersAsList(): List<Map.Entry<String, String>> = headersList
    override fun getAllHeaders(): Map<String, List<String>> = headers
    /**
     * Always false, since nothing is cached here; Cronet answers true for a response served from
     * its HTTP cache.
     */
    override fun wasCached(): Boolean = false
    override fun getNegotiatedProtocol(): String = "http/1.1"
    override fun getProxyServer(): String = ""
    /**
     * Counts only the body bytes handed out by read; Cronet's count also includes the response
     * headers.
     */
    override fun getReceivedByteCount(): Long = received
}

class NetworkExceptionImpl(cause: IOException) : NetworkException(cause.toString(), cause) {
    /**
     * Only three causes get their own codes here. Any other, such as a reset connection, becomes
     * ERROR_OTHER, where Cronet has codes like ERROR_CONNECTION_RESET.
     */
    override fun getErrorCode(): Int = when (cause) {
        is UnknownHostException -> ERROR_HOSTNAME_NOT_RESOLVED
        is ConnectException -> ERROR_CONNECTION_REFUSED
        is SocketTimeoutException -> ERROR_TIMED_OUT
        else -> ERROR_OTHER
    }

    /**
     * Always 0 here; Cronet passes on the underlying network error number.
     */
    override fun getCronetInternalErrorCode(): Int = 0

    /**
     * Always false here; Cronet answers true for some codes, such as a changed network.
     */
    override fun immediatelyRetryable(): Boolean = false
}

class CallbackExceptionImpl(cause: Exception) : CallbackException("Exception received from UrlRequest.Callback", cause)

class FinishedInfo(
    private val url: String,
    private val annotations: Collection<Any>,
    private val finishedReason: Int,
    private val responseInfo: UrlResponseInfo?,
    private val exception: CronetException?,
) : RequestFinishedInfo() {
    override fun getUrl(): String = url
    override fun getAnnotations(): Collection<Any> = annotations
    /**
     * Throws here; Cronet returns a Metrics object, with null fields for values it did not
     * collect.
     */
    override fun getMetrics(): Metrics = throw UnsupportedOperationException("No metrics over java.net")
    override fun getFinishedReason(): Int = finishedReason
    override fun getResponseInfo(): UrlResponseInfo? = responseInfo
    override fun getException(): CronetException? = exception
}
