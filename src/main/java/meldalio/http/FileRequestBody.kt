package meldalio.http

import java.io.File
import okio.BufferedSink
import okio.source

/**
 * Streams a file as the body; its length is the file's size.
 */
class FileRequestBody(private val file: File, private val contentType: MediaType?) : RequestBody() {
    override fun contentType(): MediaType? = contentType

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        file.source().use { sink.writeAll(it) }
    }
}
