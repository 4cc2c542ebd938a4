package meldalio

import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import okio.Buffer
import okio.Sink
import okio.Timeout

/**
 * The sink a request body is written into while Cronet uploads it: each write fills the buffers
 * of Cronet's pending reads, completing each read with SUCCESS. A write waits for the next read at
 * most timeoutMillis (0 waits without limit).
 */
class UploadBodyDataSink(private val timeoutMillis: Long) : Sink {

    enum class ReadResult { SUCCESS, END_OF_BODY }

    /** Cronet's reads waiting for bytes: the buffer to fill and the future to complete. */
    val pendingReads = LinkedBlockingQueue<Pair<ByteBuffer, CompletableFutureCompat<Any?>>>()

    /** Set once the whole body has been written. */
    val closed = AtomicBoolean(false)

    /** The failure of the body writer, if it failed. */
    val failure = AtomicReference<Throwable>()

    /** Queues a read of Cronet's; the future completes with a ReadResult or the writer's failure. */
    fun enqueueRead(buffer: ByteBuffer): CompletableFutureCompat<Any?> {
        failure.get()?.let { throw IOException(it) }
        return CompletableFutureCompat<Any?>().also { pendingReads.put(buffer to it) }
    }

    /** The oldest pending read, waiting for one to come. */
    fun nextRead(): Pair<ByteBuffer, CompletableFutureCompat<Any?>> {
        val read = if (timeoutMillis > 0) pendingReads.poll(timeoutMillis, TimeUnit.MILLISECONDS) else pendingReads.take()
        return read ?: throw CronetTimeoutException("Upload timed out")
    }

    override fun write(source: Buffer, byteCount: Long) {
        check(!closed.get()) { "closed" }
        var remaining = byteCount
        while (remaining > 0) {
            val (buffer, future) = nextRead()
            val limit = buffer.limit()
            buffer.limit(buffer.position() + minOf(remaining, buffer.remaining().toLong()).toInt())
            remaining -= source.read(buffer)
            buffer.limit(limit)
            future.complete(ReadResult.SUCCESS)
        }
    }

    override fun flush() {}

    override fun timeout(): Timeout = Timeout.NONE

    override fun close() {}
}
