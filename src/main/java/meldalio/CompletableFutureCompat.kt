/*
 * Implements a one-shot Future on top of a capacity-one queue and a FutureTask. The first of
 * complete, completeExceptionally or cancel to fill the queue wins, and later ones return false.
 * Completing runs the FutureTask, whose ResultCallable reads the stored outcome. get() then
 * unblocks with the value, or with an ExecutionException wrapping the error.
 */
package meldalio

import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@Suppress("UNCHECKED_CAST")
class CompletableFutureCompat<V> : Future<V> {

    /**
     * Capacity 1 makes the first outcome final; e.g. complete(1) then complete(2) returns false,
     * and get() yields 1.
     */
    val queue: LinkedBlockingQueue<Result<*>> = LinkedBlockingQueue(1)

    private val futureTask: FutureTask<Any?> = FutureTask(ResultCallable(this))

    sealed class Result<V> {
        abstract fun getOrThrow(): Any?

        class Ok<V>(val value: V) : Result<V>() {
            override fun getOrThrow(): Any? = value
        }

        class Error(val throwable: Throwable) : Result<Nothing>() {
            override fun getOrThrow(): Any? = throw throwable
        }

        data object Cancel : Result<Nothing>() {
            override fun getOrThrow(): Any? = throw CancellationException()
        }

    }

    fun complete(value: Any?): Boolean {
        val isComplete = queue.offer(Result.Ok(value))
        if (isComplete) {
            futureTask.run()
        }
        return isComplete
    }

    fun completeExceptionally(ex: Throwable): Boolean {
        val isComplete = queue.offer(Result.Error(ex))
        if (isComplete) futureTask.run()
        return isComplete
    }

    /**
     * The FutureTask is canceled rather than run, so waiters in get() receive
     * CancellationException.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        val result: Result<*> = Result.Cancel
        val isCancelled = queue.offer(result)
        if (isCancelled) {
            futureTask.cancel(mayInterruptIfRunning)
        }
        return isCancelled
    }

    override fun isCancelled(): Boolean = queue.peek() is Result.Cancel

    override fun isDone(): Boolean = queue.isNotEmpty()

    override fun get(): V {
        return futureTask.get() as V
    }

    override fun get(timeout: Long, unit: TimeUnit): V {
        return futureTask.get(timeout, unit) as V
    }
}
