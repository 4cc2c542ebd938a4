/*
 * Singleton network setup for the student API. It provides a CronetClient wired with the shared
 * cookie jar and a header interceptor, and a Moshi converter factory whose response converter
 * checks server codes. Login problems found while converting responses are pushed onto
 * loginStatusFlow.
 */
package com.quavoro.httplibrary.student

import com.quavoro.httplibrary.HttpHelper
import com.quavoro.httplibrary.HttpManager
import com.quavoro.httplibrary.moshi.MoshiHelper
import com.quavoro.httplibrary.student.converter.MoshiConverterFactory
import com.quavoro.httplibrary.student.cookie.StudentCookieHelper
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import zalletra.Converter
import meldalio.CronetClient

object StudentHttpManager : HttpManager() {
    /**
     * The flow has no replay and one extra buffer slot with DROP_OLDEST, so tryEmit never suspends
     * or fails. Collectors that subscribe later miss earlier events, and a slow collector sees
     * only the newest pending one.
     */
    val loginStatusFlow = MutableSharedFlow<StudentHttpLoginStatus>(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * This is a custom getter, so every read builds a fresh client from the shared engine,
     * listener and cookie jar.
     */
    override val client: CronetClient
        get() = CronetClient.Builder(cronetEngine).apply {
            callTimeout(5000)
            readTimeout(5000)
            connectTimeout(15000)
            requestFinishedListener(requestFinishedListener)
            cookieJar(StudentCookieHelper.sharedCookieJar)
            interceptors().add(CronetHeaderInterceptor())
        }.build()

    override val converterFactory: Converter.Factory
        get() = MoshiConverterFactory(MoshiHelper.create(), true)

    /**
     * The lazy value is created on first access to value and reused after that.
     */
    val lazyStatus = lazy(StudentHttpClientFactory())

    class CronetHeaderInterceptor : meldalio.Interceptor {
        override fun intercept(chain: meldalio.RealInterceptorChain): meldalio.http.Response {
            val request = chain.request().run {
                newBuilder().apply {
                    header("User-Agent", HttpHelper.userAgent)
                    header("DeviceToken", "")
                    header("utm_source", HttpHelper.appName)
                    // JG is added only when baseUrl is non-null; the other three headers are set
                    // on every request.
                    HttpHelper.baseUrl?.let { header("JG", it) }
                }.build()
            }
            return chain.proceed(request)
        }
    }

    /**
     * header replaces any earlier value of the same name, so a header already present on the
     * request is sent once.
     */
    class HeaderInterceptor : okhttp3.Interceptor {
        override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
            val request = chain.request().newBuilder().apply {
                header("User-Agent", HttpHelper.userAgent)
                header("DeviceToken", "")
                header("utm_source", HttpHelper.appName)
                HttpHelper.baseUrl?.let { header("JG", it) }
            }.build()
            return chain.proceed(request)
        }
    }
}
