/*
 * Runs one request through a meldalio call, created lazily by callFactory at most once per MsCall.
 * parseResponse converts the raw response. await() adapts enqueue to a suspending caller. cancel()
 * may come before the raw call exists, and the canceled flag together with the synchronized
 * rawCall() makes a call created later cancel itself.
 */
package zalletra

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import meldalio.http.Request

/**
 * The call of one service method invocation: sends request through callFactory and converts a 2xx
 * body with responseConverter. Any other status gives a Response whose data is null.
 */
class MsCall(
    val request: Request,
    val callFactory: meldalio.Call.Factory,
    private val responseConverter: Converter<Any?, Any?>,
) : Call<Any?> {

    @Volatile
    private var canceled = false

    private var rawCall: meldalio.Call? = null

    @Synchronized
    private fun rawCall(): meldalio.Call {
        // A second execute or enqueue fails with IllegalStateException. clone() gives a fresh
        // MsCall that can run again.
        check(rawCall == null) { "Already executed." }
        return callFactory.newCall(request).also {
            rawCall = it
            // The flag is read under the same lock that stores rawCall. cancel() sets the flag
            // first and then reads rawCall under that lock, so one side always sees the other.
            if (canceled) it.cancel()
        }
    }

    override fun request(): Request = request

    override fun execute(): Response<Any?> = parseResponse(rawCall().execute())

    override fun enqueue(callback: Callback<Any?>) {
        rawCall().enqueue(object : meldalio.Callback {
            override fun onResponse(call: meldalio.Call, response: meldalio.http.Response) {
                // A converter failure goes to onFailure and returns, so the callback gets exactly
                // one of the two calls.
                val parsed = try {
                    parseResponse(response)
                } catch (t: Throwable) {
                    callback.onFailure(this@MsCall, t)
                    return
                }
                callback.onResponse(this@MsCall, parsed)
            }

            override fun onFailure(call: meldalio.Call, e: IOException) {
                callback.onFailure(this@MsCall, e)
            }
        })
    }

    override fun cancel() {
        canceled = true
        synchronized(this) { rawCall }?.cancel()
    }

    override fun isCanceled(): Boolean = canceled

    override fun clone(): MsCall = MsCall(request, callFactory, responseConverter)

    private fun parseResponse(rawResponse: meldalio.http.Response): Response<Any?> {
        val body = rawResponse.body
        // Non-2xx statuses, 204, 205 and a missing body skip the converter: the body is closed to
        // release the request and data is null.
        if (!rawResponse.isSuccessful || rawResponse.code == 204 || rawResponse.code == 205 || body == null) {
            body?.close()
            return Response(rawResponse, null)
        }
        val catchingBody = ExceptionCatchingResponseBody(body)
        try {
            return Response(rawResponse, responseConverter.convert(catchingBody))
        } catch (e: RuntimeException) {
            // A read failure inside the converter surfaces as the I/O error it was.
            throw catchingBody.lastException ?: e
        }
    }

    /** The converted body of a 2xx answer; any other status fails with HttpException. */
    internal suspend fun await(): Any? = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { cancel() }
        enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<*>, response: Response<Any?>) {
                // Any non-2xx status resumes with HttpException carrying the Response. A 204 or
                // 205 resumes with null.
                if (response.response.isSuccessful) {
                    continuation.resume(response.data)
                } else {
                    continuation.resumeWithException(HttpException(response))
                }
            }

            override fun onFailure(call: Call<*>, t: Throwable) {
                continuation.resumeWithException(t)
            }
        })
    }
}
