/*
 * Holds the shared settings for Cronet calls and creates RealCall objects bound to itself. The
 * settings are the engine, executor, timeouts, optional cookie jar, interceptor list and
 * request-finished listener. Builder collects them, rejecting negative read and call timeouts, and
 * build() passes them to the constructor.
 */
package meldalio

import com.quavoro.httplibrary.student.cookie.CronetSPCookieJar
import meldalio.http.Request
import org.chromium.net.CronetEngine
import org.chromium.net.RequestFinishedInfo
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CronetClient(
    val engine: CronetEngine,
    val executor: ExecutorService,
    val readTimeout: Long,
    val connectTimeout: Long,
    val callTimeout: Long,
    val cookieJar: CronetSPCookieJar?,
    val interceptors: ArrayList<Interceptor>,
    val requestFinishedListener: RequestFinishedInfo.Listener?
) : Call.Factory {

    /**
     * Each call gets this client, so all its calls share one engine, executor and interceptor
     * list.
     */
    override fun newCall(request: Request): RealCall {
        return RealCall(this, request)
    }

    class Builder(
        private val engine: CronetEngine
    ) {

        companion object {
            /**
             * Lives in the companion, so every client from any Builder shares this one four-thread
             * pool.
             */
            private val executor: ExecutorService = Executors.newFixedThreadPool(4)
        }

        /**
         * Defaults: read 10*1000, connect 25*1000, call 0. CallCronetInterceptor passes
         * readTimeout to its callback and connectTimeout to the upload provider.
         */
        private var readTimeout: Long = 10 * 1000

        private var connectTimeout: Long = 25 * 1000

        private var callTimeout: Long = 0

        var cookieJar: CronetSPCookieJar? = null

        private val interceptors: ArrayList<Interceptor> = arrayListOf()

        var listener: RequestFinishedInfo.Listener? = null

        /**
         * A negative value throws IllegalStateException and keeps the previous value; zero is
         * accepted.
         */
        fun setCallTimeout(callTimeout: Long) {
            if (callTimeout < 0) {
                throw IllegalStateException("Call timeout mustn't be negative!")
            }
            this.callTimeout = callTimeout
        }

        fun setReadTimeout(readTimeout: Long) {
            if (readTimeout < 0) {
                throw IllegalStateException("Read timeout mustn't be negative!")
            }
            this.readTimeout = readTimeout
        }

        fun callTimeout(callTimeout: Long) = apply { setCallTimeout(callTimeout) }

        fun readTimeout(readTimeout: Long) = apply { setReadTimeout(readTimeout) }

        fun connectTimeout(connectTimeout: Long) = apply { this.connectTimeout = connectTimeout }

        fun cookieJar(cookieJar: CronetSPCookieJar?) = apply { this.cookieJar = cookieJar }

        fun requestFinishedListener(listener: RequestFinishedInfo.Listener?) = apply { this.listener = listener }

        /**
         * Returns the live list, so callers can add or reorder interceptors before build().
         */
        fun interceptors(): MutableList<Interceptor> = interceptors

        fun addInterceptor(interceptor: Interceptor) = apply { interceptors += interceptor }

        /**
         * The interceptors list is handed over as the same instance, not a copy.
         */
        fun build() =
            CronetClient(
                engine = engine,
                executor = executor,
                readTimeout = readTimeout,
                connectTimeout = connectTimeout,
                callTimeout = callTimeout,
                cookieJar = cookieJar,
                interceptors = interceptors,
                requestFinishedListener = listener
            )
    }
}
