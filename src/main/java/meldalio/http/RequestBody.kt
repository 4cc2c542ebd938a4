/*
 * Describes a request body as a media type, a length and a writeTo that streams its bytes into an
 * okio sink. The companion builds one from a byte array or, through FileRequestBody, from a file.
 */
package meldalio.http

import java.io.File
import okio.BufferedSink

/**
 * The body of a request: its type, its length (-1 when unknown) and its bytes.
 */
abstract class RequestBody {
    abstract fun contentType(): MediaType?

    open fun contentLength(): Long = -1L

    abstract fun writeTo(sink: BufferedSink)

    companion object {
        @JvmStatic
        @JvmName("create")
        fun ByteArray.toRequestBody(contentType: MediaType? = null): RequestBody = object : RequestBody() {
            override fun contentType(): MediaType? = contentType

            // writeTo writes the whole array, so its size is the exact length.
            override fun contentLength(): Long = size.toLong()

            override fun writeTo(sink: BufferedSink) {
                sink.write(this@toRequestBody)
            }
        }

        @JvmStatic
        @JvmName("create")
        fun File.asRequestBody(contentType: MediaType? = null): RequestBody = FileRequestBody(this, contentType)
    }
}
