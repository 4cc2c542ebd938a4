/*
 * Uploads one file as a multipart form POST over Cronet and returns the response body as text. The
 * form body is wrapped for Cronet through UploadDataHelper and its multipart Content-Type is set.
 * Any extra headers are added next, and cookies from StudentCookieHelper are added when a cookie
 * jar was supplied. The call blocks on the response info first and throws on a non-2xx status.
 * Only then does it block on the body stream and decode it with the charset named in the
 * response's Content-Type.
 */
package com.quavoro.httplibrary.file.upload

import com.quavoro.httplibrary.HttpManager
import com.quavoro.httplibrary.student.cookie.CronetSPCookieJar
import com.quavoro.httplibrary.student.cookie.StudentCookieHelper
import com.quavoro.httplibrary.utils.DirectExecutor
import java.io.File
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import meldalio.SourceCallback
import meldalio.UploadDataHelper
import meldalio.blockingGet
import meldalio.http.Headers
import meldalio.http.MediaType.Companion.toMediaType
import meldalio.http.MultipartBody
import meldalio.http.RequestBody.Companion.asRequestBody
import meldalio.http.addCookies
import okio.Source
import okio.buffer
import org.chromium.net.CronetEngine
import org.chromium.net.UrlRequest
import org.chromium.net.UrlResponseInfo

class CronetUploadClient(
    private val engine: CronetEngine,
    private val headers: Headers?,
    private val cookieJar: CronetSPCookieJar?
) {
    private var requestReference: WeakReference<UrlRequest>? = null

    fun upload(file: File, url: String, contentType: String?): String {
        val callback = SourceCallback(
            connectTimeoutMill = 10 * 1000L
        )

        val executor = DirectExecutor
        val multipartBody = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            addFormDataPart(
                name = file.name,
                body = file.asRequestBody((contentType ?: "*/*").toMediaType())
            )
        }.build()

        val requestBuilder =
            engine.newUrlRequestBuilder(url, callback, executor).allowDirectExecutor()
                .setHttpMethod("POST").setUploadDataProvider(
                    UploadDataHelper.create(
                        multipartBody,
                        25 * 1000L
                    ), executor
                )
                .addHeader("Content-Type", multipartBody.contentType.toString())

        headers?.run {
            // Headers are copied pair by pair by index, so a repeated name is added once per
            // value.
            repeat(times = this.size) { index ->
                requestBuilder.addHeader(this.name(index), this.value(index))
            }
        }
        if (cookieJar != null) {
            requestBuilder.addCookies(StudentCookieHelper.loadCookies())
        }
        val request = requestBuilder.build()
        requestReference = WeakReference(request)
        request.start()
        val response = callback.responseInfo.blockingGet() as UrlResponseInfo
        // Unlike the download client, the status is checked before the body stream is requested,
        // so a failed upload never reads the body.
        if (response.httpStatusCode !in 200..299) {
            requestReference?.clear()
            requestReference = null
            throw Exception("Upload failed! - code: ${response.httpStatusCode} - msg: $${response.httpStatusText}")
        } else {
            requestReference?.clear()
            requestReference = null
            val source = (callback.responseStream.blockingGet() as Source).buffer()
            // Example: "text/plain; charset=utf-8" splits into "text/plain" and " charset=utf-8";
            // the second part contains charset, the text after its last = is utf-8, and that name
            // is looked up. With no header or no charset part the platform default is used, and an
            // unknown name makes Charset.forName throw.
            val charset =
                response.allHeaders["Content-Type"]
                    ?.flatMap { s -> s.split(";") }?.firstOrNull { s ->
                        s.trim().contains("charset", ignoreCase = true)
                    }?.let { str ->
                        str.split("=").lastOrNull()
                    }?.let { str -> Charset.forName(str.trim()) }
                    ?: Charset.defaultCharset()

            return source.readString(charset = charset)
        }
    }


    class Builder {
        var cookieJar: CronetSPCookieJar? = null
        var headers: Headers? = null

        fun build(): CronetUploadClient {
            val engine = HttpManager.cronetEngine
            return CronetUploadClient(engine, headers, cookieJar)
        }
    }
}
