/*
 * All reads pass through one buffered forwarding source built in init, which stores a failing
 * read's exception before rethrowing it. Length, media type and close go straight to the delegate,
 * so callers can inspect lastException after a read fails.
 */
package zalletra

import meldalio.http.MediaType
import meldalio.http.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer
import java.io.IOException

/**
 * Wraps a delegate [ResponseBody] and remembers the last [IOException] thrown while reading it.
 */
class ExceptionCatchingResponseBody internal constructor(private val delegate: ResponseBody) : ResponseBody() {
    private val bufferedSource: BufferedSource
    /**
     * Set only on failure and never cleared here; a later failing read overwrites it.
     */
    @JvmField
    var lastException: IOException? = null

    init {
        bufferedSource = object : ForwardingSource(delegate.source()) {
            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                try {
                    return super.read(sink, byteCount)
                } catch (e: IOException) {
                    lastException = e
                    throw e
                }
            }
        }.buffer()
    }


    override fun contentLength(): Long {
        return delegate.contentLength()
    }

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    override fun close() {
        delegate.close()
    }

    /**
     * The same buffered source is returned on every call, so bytes already buffered are not lost
     * between callers.
     */
    override fun source(): BufferedSource {
        return bufferedSource
    }

}
