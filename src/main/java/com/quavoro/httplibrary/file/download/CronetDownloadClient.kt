/*
 * Downloads a URL into a file over Cronet with a blocking GET and returns the number of bytes
 * written. The public download opens a buffered sink on the file and passes it to the private
 * overload. That overload builds the request, adds cookies when a cookie jar was supplied and
 * starts it on DirectExecutor. It then blocks first for the response body source and then for the
 * response info. Once those waits begin, any failure closes the sink and any source already
 * obtained before rethrowing.
 */
package com.quavoro.httplibrary.file.download

import com.quavoro.httplibrary.HttpManager
import com.quavoro.httplibrary.student.cookie.CronetSPCookieJar
import com.quavoro.httplibrary.student.cookie.StudentCookieHelper
import com.quavoro.httplibrary.utils.DirectExecutor
import java.io.File
import java.lang.ref.WeakReference
import kotlin.io.use
import meldalio.SourceCallback
import meldalio.blockingGet
import meldalio.http.addCookies
import okio.BufferedSink
import okio.Source
import okio.buffer
import okio.sink
import org.chromium.net.CronetEngine
import org.chromium.net.UrlRequest
import org.chromium.net.UrlResponseInfo

class CronetDownloadClient(
    private val engine: CronetEngine,
    private val timeout: Long,
    private val cookieJar: CronetSPCookieJar?
) {
    /**
     * Weak handle on the latest request, cleared after a status has been handled.
     */
    private var requestReference: WeakReference<UrlRequest>? = null
    fun download(file: File, url: String): Long {
        return download(url, file.sink().buffer())
    }

    @Throws(Exception::class)
    private fun download(url: String, sink: BufferedSink): Long {
        val callback = SourceCallback(
            connectTimeoutMill = timeout
        )

        val executor = DirectExecutor

        val requestBuilder =
            engine.newUrlRequestBuilder(url, callback, executor).allowDirectExecutor()
                .setHttpMethod("GET")
        // The jar acts only as an on/off switch: the cookies come from StudentCookieHelper, not
        // from cookieJar itself.
        if (cookieJar != null) {
            requestBuilder.addCookies(StudentCookieHelper.loadCookies())
        }
        val request = requestBuilder.build()
        requestReference = WeakReference(request)

        request.start()
        // The body stream is awaited before the status, so a failure here leaves only the sink to
        // close.
        val source = try {
            callback.responseStream.blockingGet() as Source
        } catch (e: Throwable) {
            sink.close()
            throw e
        }
        val response = try {
            callback.responseInfo.blockingGet() as UrlResponseInfo
        } catch (e: Throwable) {
            source.close()
            sink.close()
            throw e
        }
        // Any 2xx, for example 206, copies the whole body, possibly zero bytes for a 204; a 404
        // closes both ends and throws with the status code and text.
        return if (response.httpStatusCode in 200..299) {
            sink.use {
                source.use {
                    // The byte count returned by writeAll becomes the method's result, after flush
                    // pushes the buffered bytes to the file.
                    val length = sink.writeAll(it)
                    sink.flush()
                    requestReference?.clear()
                    requestReference = null
                    length
                }
            }
        } else {
            source.close()
            sink.close()
            requestReference?.clear()
            requestReference = null
            throw Exception("Download failed - code: ${response.httpStatusCode} - msg: $${response.httpStatusText}")
        }
    }

    class Builder {
        var engine: CronetEngine = HttpManager.cronetEngine
        /**
         * Ten seconds in milliseconds, passed to SourceCallback as connectTimeoutMill.
         */
        var timeout = 10 * 1000L
        var cookieJar: CronetSPCookieJar? = null
        fun build(): CronetDownloadClient {
            return CronetDownloadClient(engine, timeout, cookieJar)
        }
    }
}
