/*
 * Runs one HTTP request through the client's interceptors and then Cronet, either on the calling
 * thread or on the client's executor. Both paths refuse reuse through executed and arm an okio
 * AsyncTimeout whose expiry calls cancel. On success both wrap the response so that closing its
 * body cancels the live Cronet request. cancel reaches the network through cronetInterceptor,
 * which is set when the chain is built.
 */
package meldalio

import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import meldalio.http.Request
import meldalio.http.Response
import okio.AsyncTimeout

/**
 * One request on a CronetClient, run once, either blocking (execute) or on the client's executor
 * (enqueue). The client's call timeout, when set, cancels the call.
 */
class RealCall(
    val client: CronetClient,
    val originalRequest: Request,
) : Call {

    /**
     * Flipped once by cancel; later cancel calls do nothing.
     */
    val canceled = AtomicBoolean(false)

    private val executed = AtomicBoolean(false)

    /**
     * Volatile because cancel may run on the timeout's watchdog thread or another caller while the
     * chain is built elsewhere. It stays null until getResponseWithInterceptorChain runs, so an
     * earlier cancel only sets the flag.
     */
    @Volatile
    private var cronetInterceptor: CallCronetInterceptor? = null

    private val timeout = object : AsyncTimeout() {
        override fun timedOut() {
            cancel()
        }
    }.apply { timeout(client.callTimeout, TimeUnit.MILLISECONDS) }

    override fun execute(): Response {
        check(executed.compareAndSet(false, true)) { "Already Executed" }
        timeout.enter()
        try {
            return toHookResponse(getResponseWithInterceptorChain())
        } catch (e: IOException) {
            // exit returns true when the deadline passed, so an IOException caused by that cancel
            // is reported as a CronetTimeoutException with the original as its cause.
            throw if (timeout.exit()) CronetTimeoutException("Call timed out").apply { initCause(e) } else e
        } finally {
            timeout.exit()
        }
    }

    override fun enqueue(callback: Callback) {
        check(executed.compareAndSet(false, true)) { "Already Executed" }
        client.executor.execute {
            timeout.enter()
            val response = try {
                getResponseWithInterceptorChain()
            } catch (e: IOException) {
                callback.onFailure(this, if (timeout.exit()) CronetTimeoutException("Call timed out") else e)
                return@execute
            } catch (t: Throwable) {
                timeout.exit()
                // Non-IO throwables reach the callback wrapped in an IOException instead of
                // escaping on the executor thread.
                callback.onFailure(this, IOException(t))
                return@execute
            }
            timeout.exit()
            callback.onResponse(this, toHookResponse(response))
        }
    }

    override fun cancel() {
        if (canceled.compareAndSet(false, true)) {
            cronetInterceptor?.cancel()
        }
    }

    override fun isCanceled(): Boolean = canceled.get()

    public override fun clone(): RealCall = RealCall(client, originalRequest)

    /** The client's interceptors, then the one that sends the request through Cronet. */
    fun getResponseWithInterceptorChain(): Response {
        val interceptors = ArrayList<Interceptor>(client.interceptors)
        interceptors += CallCronetInterceptor(client).also { cronetInterceptor = it }
        return RealInterceptorChain(this, interceptors, 0, originalRequest).proceed(originalRequest)
    }

    /** Closing the body before it is read to the end cancels the Cronet request still streaming it. */
    private fun toHookResponse(response: Response): Response {
        val body = response.body ?: return response
        return Response.Builder().apply {
            request = response.request
            urlResponse = response.urlResponseInfo
            this.body = object : CronetTransportResponseBody(body) {
                override fun onClosed() {
                    cronetInterceptor?.cancel()
                }
            }
        }.build()
    }
}
