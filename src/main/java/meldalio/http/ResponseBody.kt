package meldalio.http

import java.io.Closeable
import okio.BufferedSource

/**
 * The body of a response, read once from its source; closing it releases the request.
 */
abstract class ResponseBody : Closeable {
    abstract fun contentType(): MediaType?

    /** -1 when unknown. */
    abstract fun contentLength(): Long

    abstract fun source(): BufferedSource

    /** The whole body as text in the charset of its Content-Type, UTF-8 when it names none. */
    fun string(): String = source().use { it.readString(contentType()?.charset() ?: Charsets.UTF_8) }

    override fun close() {
        source().close()
    }

    companion object {
        @JvmStatic
        @JvmName("create")
        fun BufferedSource.asResponseBody(contentType: MediaType? = null, contentLength: Long = -1L): ResponseBody =
            object : ResponseBody() {
                override fun contentType(): MediaType? = contentType

                override fun contentLength(): Long = contentLength

                override fun source(): BufferedSource = this@asResponseBody
            }
    }
}
