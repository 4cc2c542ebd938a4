/*
 * Returns or throws the outcome already queued in a CompletableFutureCompat; an empty queue throws
 * NullPointerException.
 */
package meldalio

import java.util.concurrent.Callable

class ResultCallable(
    private val future: CompletableFutureCompat<*>,
) : Callable<Any?> {
    override fun call(): Any? {
        val value = future.queue.peek()!!
        return value.getOrThrow()
    }
}
