/*
 * Configures the HR API client: a Cronet client with fixed timeouts whose interceptor stamps each
 * request with a token Authorization header, user agent, source name and an optional JG header.
 * The token comes from getToken, which reads HrTokenManager under its read/write lock and loads a
 * token only when the cached one is empty. Responses are decoded through HrMoshiConverterFactory,
 * and login problems found there are broadcast on loginStatusFlow.
 */
package com.quavoro.httplibrary.hr

import com.quavoro.httplibrary.HttpHelper
import com.quavoro.httplibrary.HttpManager
import com.quavoro.httplibrary.hr.token.HrTokenManager
import com.quavoro.httplibrary.moshi.MoshiHelper
import kotlin.concurrent.withLock
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import zalletra.Converter
import meldalio.CronetClient
import meldalio.Interceptor
import meldalio.RealInterceptorChain
import meldalio.http.Headers
import meldalio.http.Request
import meldalio.http.Response

object HRHttpManager : HttpManager() {

    /**
     * With no replay and one extra slot that drops the oldest event, tryEmit always succeeds, and
     * events sent while nobody collects are lost.
     */
    val loginStatusFlow = MutableSharedFlow<HRHttpLoginStatus>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override val converterFactory: Converter.Factory
        get() = HrMoshiConverterFactory.create(MoshiHelper.create()).asNullSafe()

    /**
     * Built anew on every read of the property; times are in milliseconds: 5 s for call and read,
     * 15 s for connect.
     */
    override val client: CronetClient
        get() = CronetClient.Builder(cronetEngine).run {
            callTimeout(5 * 1000L)
            readTimeout(5 * 1000L)
            connectTimeout(15 * 1000L)
            addInterceptor(CronetHeaderInterceptor())
            build()
        }

    class CronetHeaderInterceptor : Interceptor {
        override fun intercept(chain: RealInterceptorChain): Response {
            val request = chain.request().newBuilder().apply {
                addHeader("Authorization", "Token ${HRHttpManager.getToken()}")
                addHeader("User-Agent", HttpHelper.userAgent)
                addHeader("utm_source", HttpHelper.appName)
                // The JG header is sent only when baseUrl is non-null.
                val jg = HttpHelper.baseUrl
                jg?.let { jgInfo ->
                    this.addHeader("JG", jgInfo)
                }
            }

            val newRequest: Request = request.build()
            return chain.proceed(newRequest)
        }
    }

    @JvmStatic
    val authHeaders: Headers
        get() = Headers.Builder().apply {
            // Fetches the token at each read, so a token loaded or replaced later is reflected.
            add("Authorization", "Token ${HRHttpManager.getToken()}")
        }.build()

    // Returns the cached token; when it is empty, loads it once under the write lock
    @JvmStatic
    fun getToken(): String {
        val lock = HrTokenManager.lock
        lock.readLock().withLock {
            if (HrTokenManager.token.isNotEmpty()) {
                return HrTokenManager.token
            }
        }
        // The read lock is released before the write lock is taken, so another thread may have
        // loaded the token in between; re-checking here prevents a second load. An empty loaded
        // token is stored as is, so the next call tries to load again.
        return lock.writeLock().withLock {
            if (HrTokenManager.token.isNotEmpty()) {
                HrTokenManager.token
            } else {
                val token = HrTokenManager.loadToken()
                HrTokenManager.token = token
                token
            }
        }
    }

}
