package meldalio

import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okio.Buffer
import okio.Source
import okio.Timeout
import org.chromium.net.CronetException
import org.chromium.net.UrlRequest
import org.chromium.net.UrlResponseInfo

/**
 * Cronet callback that hands out the response info, then the body as an okio Source. Each read of
 * the source asks Cronet for the next chunk and waits for it at most connectTimeoutMill (0 waits
 * without limit). Redirects are followed.
 */
open class SourceCallback(
    private val connectTimeoutMill: Long,
) : UrlRequest.Callback() {

    /** Completed with the UrlResponseInfo, or with the failure. */
    val responseInfo = CompletableFutureCompat<Any?>()

    /** Completed with the body Source, or with the failure. */
    val responseStream = CompletableFutureCompat<Any?>()

    /** The outcome of the pending read: a filled ByteBuffer, END_OF_BODY or an IOException. */
    private val readResults = LinkedBlockingQueue<Any>()

    override fun onRedirectReceived(request: UrlRequest, info: UrlResponseInfo, newLocationUrl: String) {
        request.followRedirect()
    }

    override fun onResponseStarted(request: UrlRequest, info: UrlResponseInfo) {
        responseInfo.complete(info)
        responseStream.complete(BodySource(request))
    }

    override fun onReadCompleted(request: UrlRequest, info: UrlResponseInfo, byteBuffer: ByteBuffer) {
        readResults.put(byteBuffer)
    }

    override fun onSucceeded(request: UrlRequest, info: UrlResponseInfo) {
        readResults.put(END_OF_BODY)
    }

    override fun onFailed(request: UrlRequest, info: UrlResponseInfo?, error: CronetException) {
        fail(error)
    }

    override fun onCanceled(request: UrlRequest, info: UrlResponseInfo?) {
        fail(IOException("The request was canceled!"))
    }

    private fun fail(e: IOException) {
        responseInfo.completeExceptionally(e)
        responseStream.completeExceptionally(e)
        readResults.put(e)
    }

    private inner class BodySource(private val request: UrlRequest) : Source {
        private val buffer = ByteBuffer.allocateDirect(32 * 1024)
        private var finished = false

        override fun read(sink: Buffer, byteCount: Long): Long {
            if (finished) return -1L
            buffer.clear()
            buffer.limit(minOf(byteCount, buffer.capacity().toLong()).toInt())
            request.read(buffer)
            val result = if (connectTimeoutMill > 0) {
                readResults.poll(connectTimeoutMill, TimeUnit.MILLISECONDS)
            } else {
                readResults.take()
            }
            when (result) {
                null -> {
                    finished = true
                    request.cancel()
                    throw CronetTimeoutException("Read timed out")
                }
                is ByteBuffer -> {
                    result.flip()
                    return sink.write(result).toLong()
                }
                is IOException -> {
                    finished = true
                    throw result
                }
                else -> {
                    finished = true
                    return -1L
                }
            }
        }

        override fun timeout(): Timeout = Timeout.NONE

        /** Closing before the end cancels the request. */
        override fun close() {
            if (!finished) {
                finished = true
                request.cancel()
            }
        }
    }

    private companion object {
        val END_OF_BODY = Any()
    }
}
