/*
 * Performs the network step of an interceptor chain over Cronet. It turns the chain's request into
 * a UrlRequest with method, priority, cache flag, body, headers and stored cookies, and starts it.
 * It then blocks until a ResponseCallback yields response info and a body stream, and builds a
 * Response from them. The built UrlRequest is kept in a field so cancel() can reach it from
 * another thread.
 */
package meldalio

import com.quavoro.httplibrary.utils.DirectExecutor
import meldalio.http.Headers
import meldalio.http.MediaType
import meldalio.http.MediaType.Companion.toMediaType
import meldalio.http.Response
import meldalio.http.ResponseBody.Companion.asResponseBody
import okio.Source
import okio.buffer
import org.chromium.net.UrlRequest
import org.chromium.net.UrlResponseInfo
import java.io.IOException
import java.net.ProtocolException

class CallCronetInterceptor(
    val client: CronetClient,
) : Interceptor {
    /**
     * Null until intercept builds a request, so cancel() before that point does nothing.
     */
    private var urlRequest: UrlRequest? = null

    fun cancel() {
        urlRequest?.cancel()
    }

    override fun intercept(chain: RealInterceptorChain): Response {
        val timeout = client.readTimeout
        val request = chain.request
        val cookieJar = client.cookieJar
        // The read timeout and cookie jar go to the callback, and its responseInfo and
        // responseStream results are awaited further down.
        val callback = ResponseCallback(request, timeout, cookieJar)
        client.run {
            // Inside run, engine, connectTimeout and requestFinishedListener resolve to the
            // client's properties. DirectExecutor with allowDirectExecutor lets Cronet invoke the
            // callback without handing off to another thread.
            val urlRequestBuilder = this.engine
                .newUrlRequestBuilder(request.url.url, callback, DirectExecutor)
                .allowDirectExecutor()
                .setPriority(request.priority)
                .setHttpMethod(request.method)
                .addRequestAnnotation(AnnotationRequestInfo(request.method))
                .setRequestFinishedListener(requestFinishedListener)
            if (request.cacheDisabled) {
                urlRequestBuilder.disableCache()
            }
            val requestBody = request.body
            if (requestBody != null) {
                // An IOException while measuring the body is rethrown unchecked as
                // RuntimeException.
                val length = try {
                    requestBody.contentLength()
                } catch (e: IOException) {
                    throw RuntimeException(e)
                }
                // Only a positive length attaches an upload provider, so a body reporting 0 or -1
                // goes out with no upload data.
                if (length > 0) {
                    val uploadDataProvider = UploadDataHelper.create(requestBody, connectTimeout)
                    urlRequestBuilder.setUploadDataProvider(uploadDataProvider, DirectExecutor)
                }
            }
            var headers: Headers = request.headers
            if (cookieJar != null) {
                val cookies = cookieJar.loadForRequest(request.url)
                if (cookies.isNotEmpty()) {
                    // Each cookie's text is followed by ';', so two cookies A and B yield "A;B;".
                    // This is added as one more Cookie header beside any existing ones.
                    val cookieBuilder = StringBuilder()
                    cookies.forEach {
                        cookieBuilder.append(it.toString()).append(";")
                    }
                    if (cookieBuilder.isNotEmpty()) {
                        val headersBuilder = headers.newBuilder()
                        headersBuilder.add("Cookie", cookieBuilder.toString())
                        headers = headersBuilder.build()
                    }
                }
            }
            for (i in 0 until headers.size) {
                urlRequestBuilder.addHeader(headers.name(i), headers.value(i))
            }
            urlRequest = urlRequestBuilder.build()
            // Checked after build, so a cancel that raced with setup still stops the request
            // before it starts, and the caller gets an IOException.
            if (chain.call.canceled.get()) {
                urlRequest?.cancel()
                throw IOException("This Request is canceled!")
            }
            urlRequest?.start()
            // Both gets block the calling thread: first until response info arrives, then until
            // the body stream is ready.
            val urlResponseInfo = callback.responseInfo.blockingGet() as UrlResponseInfo
            val source = callback.responseStream.blockingGet() as Source
            return Response.Builder().apply {
                urlResponse = urlResponseInfo
                this.request = callback.request
                // Only the first value of each header is used. A missing or non-numeric
                // Content-Length becomes -1.
                val contentTypeString = urlResponseInfo.allHeaders["Content-Type"]?.firstOrNull()
                val contentLengthString =
                    urlResponseInfo.allHeaders["Content-Length"]?.firstOrNull()
                val contentLength = contentLengthString?.toLongOrNull() ?: -1
                val code = urlResponseInfo.httpStatusCode
                // 204 and 205 responses carry no body, so a positive declared length is a protocol
                // error; 0 or -1 passes.
                if ((code == 204 || code == 205) && contentLength > 0) {
                    throw ProtocolException(
                        "HTTP " + code + " had non-zero Content-Length: " + contentLengthString
                    )
                }
                val bufferedSource = source.buffer()
                var contentType: MediaType? = null
                if (contentTypeString != null) {
                    try {
                        contentType = contentTypeString.toMediaType()
                    } catch (e: IllegalArgumentException) {
                        // an unparsable Content-Type leaves the body without a media type
                    }
                }
                // The body wraps the buffered stream with the parsed media type, or null, and the
                // declared length.
                body = bufferedSource.asResponseBody(contentType, contentLength)
            }.build()
        }
    }
}
