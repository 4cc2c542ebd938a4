package meldalio

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/**
 * Waits for the future's value. A failure comes out as the IOException it carries, anything else
 * wrapped in an IOException.
 */
fun <V> Future<V>.blockingGet(): V = try {
    get()
} catch (e: ExecutionException) {
    val cause = e.cause ?: e
    throw cause as? IOException ?: IOException(cause)
} catch (e: CancellationException) {
    throw IOException("Canceled", e)
} catch (e: InterruptedException) {
    Thread.currentThread().interrupt()
    throw InterruptedIOException()
}
