package meldalio

import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import meldalio.http.RequestBody
import org.chromium.net.UploadDataProvider
import org.chromium.net.UploadDataSink

/**
 * Makes Cronet upload providers that stream a RequestBody: on Cronet's first read a writer task
 * (UploadBodyWriter) starts writing the body into an UploadBodyDataSink, which fills Cronet's buffers.
 */
class UploadDataHelper {
    companion object {
        private val writers = Executors.newCachedThreadPool()

        /** Each read waits for the body writer at most timeoutMillis (0 waits without limit). */
        fun create(requestBody: RequestBody, timeoutMillis: Long): UploadDataProvider =
            StreamingUploadDataProvider(requestBody, UploadBodyDataSink(timeoutMillis), timeoutMillis)

        class StreamingUploadDataProvider(
            val requestBody: RequestBody,
            val sink: UploadBodyDataSink,
            private val timeoutMillis: Long,
        ) : UploadDataProvider() {
            private val length = requestBody.contentLength()
            private var started = false
            private var sent = 0L

            override fun getLength(): Long = length

            override fun read(uploadDataSink: UploadDataSink, byteBuffer: ByteBuffer) {
                if (!started) {
                    started = true
                    writers.execute(UploadBodyWriter(this))
                }
                val start = byteBuffer.position()
                val result = try {
                    val future = sink.enqueueRead(byteBuffer)
                    if (timeoutMillis > 0) future.get(timeoutMillis, TimeUnit.MILLISECONDS) else future.get()
                } catch (e: ExecutionException) {
                    uploadDataSink.onReadError(e.cause as? Exception ?: e)
                    return
                } catch (e: TimeoutException) {
                    uploadDataSink.onReadError(CronetTimeoutException("Upload timed out"))
                    return
                } catch (e: IOException) {
                    uploadDataSink.onReadError(e)
                    return
                }
                if (result == UploadBodyDataSink.ReadResult.END_OF_BODY) {
                    if (length >= 0) {
                        uploadDataSink.onReadError(IOException("Body ended after $sent of $length bytes"))
                    } else {
                        uploadDataSink.onReadSucceeded(true)
                    }
                    return
                }
                sent += byteBuffer.position() - start
                if (sent == length) {
                    // Cronet reads no further once it has length bytes: this last read lets the
                    // writer's end-of-body step complete instead of waiting.
                    sink.enqueueRead(ByteBuffer.allocate(0))
                }
                uploadDataSink.onReadSucceeded(false)
            }

            override fun rewind(uploadDataSink: UploadDataSink) {
                uploadDataSink.onRewindError(UnsupportedOperationException("A streamed body cannot be rewound"))
            }
        }
    }
}
