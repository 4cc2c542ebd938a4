/*
 * Downloads one GlideUrl for Glide as an InputStream through a CronetClient, with this object as
 * both fetcher and network callback. loadData builds the request with a mapped priority and the
 * URL's headers, stores Glide's callback and enqueues the call. onFailure or onResponse later
 * report back through that stored callback. cleanup closes the stream and body and clears the
 * callback. onResponse checks the callback, so a response that arrives after cleanup is closed
 * instead of delivered.
 */
package com.quavoro.baselibrary.glide.integration

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.util.ContentLengthInputStream
import java.io.IOException
import java.io.InputStream
import meldalio.Call
import meldalio.Callback
import meldalio.CronetClient
import meldalio.http.Request
import meldalio.http.Response
import meldalio.http.ResponseBody

class MeldaLioStreamFetcher(
    private val client: CronetClient,
    private val url: GlideUrl
) : DataFetcher<InputStream>, Callback {

    @Volatile
    private var call: Call? = null

    private var callback: DataFetcher.DataCallback<in InputStream>? = null
    private var stream: InputStream? = null
    private var responseBody: ResponseBody? = null

    override fun loadData(
        priority: Priority,
        callback: DataFetcher.DataCallback<in InputStream>
    ) {
        val requestBuilder = Request.Builder()
        requestBuilder.url(url.toStringUrl())

        // 1. 映射 Glide 优先级到 Cronet
        requestBuilder.priority = when (priority) {
            Priority.LOW -> 2
            Priority.NORMAL -> 3
            Priority.HIGH -> 4
            Priority.IMMEDIATE -> 4 // Cronet 没有 "IMMEDIATE"，用 HIGH 代替
        }

        // 2. 转发 Glide URL 中的 Headers
        val headers = url.headers
        for (entry in headers.entries) {
            requestBuilder.addHeader(entry.key!!, entry.value!!)
        }
        val meldaLioRequest = requestBuilder.build()
        // The callback is stored before enqueue, so a response that arrives at once already finds
        // it.
        this.callback = callback
        val newCall = client.newCall(meldaLioRequest)
        newCall.enqueue(this)
        // Assigned only after enqueue returns; a cancel() before this point finds null and does
        // nothing.
        this.call = newCall
    }

    override fun cleanup() {
        try { stream?.close() } catch (e: IOException) {}
        responseBody?.close()
        this.callback = null
    }

    override fun cancel() {
        call?.cancel()
    }

    override fun getDataClass(): Class<InputStream> = InputStream::class.java
    override fun getDataSource(): DataSource = DataSource.REMOTE

    /**
     * Cronet 回调 - 请求失败 (网络错误等)
     */
    override fun onFailure(call: Call, e: IOException) {
        callback?.onLoadFailed(e)
    }

    /**
     * Cronet 回调 - 服务器响应
     */
    override fun onResponse(call: Call, response: Response) {
        val body = response.body
        if (callback == null) {
            // Cleanup already ran, so nothing else will close this body.
            body?.close()
            return
        }
        // The body is kept even when the request fails, so cleanup can close it.
        this.responseBody = body

        if (body == null) {
            callback?.onLoadFailed(NullPointerException("response body is null"))
            return
        }

        if (response.isSuccessful) {
            val contentLength = body.contentLength()

            // 3. Body 转 Stream
            // 使用 InputStream 作为回调流
            val inputStream = ContentLengthInputStream.obtain(
                body.source().inputStream(),
                contentLength
            )
            // The stream is kept so that cleanup can close it once Glide has finished reading.
            this.stream = inputStream

            // 将 InputStream 传递回调给 Glide
            callback?.onDataReady(inputStream)
        } else {
            // 响应未成功
            val info = response.urlResponseInfo
            // A response that is not successful becomes an HttpException carrying the status text
            // and code from the response info.
            val fetchException = HttpException(info.httpStatusText, info.httpStatusCode)
            callback?.onLoadFailed(fetchException)
        }
    }
}
