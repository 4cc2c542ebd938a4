// Stand-in for the results, callbacks and interceptor contract of the component router library
// com.xiaojinzi.component (not served by any registry), written from the app's callers.
package com.xiaojinzi.component.impl

import android.app.Application
import android.content.Intent

/**
 * A finished navigation: the request as made and as it reached the page (interceptors may
 * have rewritten it).
 */
class RouterResult(val originalRequest: RouterRequest, val finalRequest: RouterRequest)

/**
 * A failed navigation.
 */
class RouterErrorResult(val error: Throwable, val originalRequest: RouterRequest? = null)

/**
 * Hears how a navigation ended; [onEvent] comes after [onSuccess] or [onError].
 */
interface Callback {
    fun onSuccess(result: RouterResult)
    fun onError(errorResult: RouterErrorResult)
    fun onEvent(successResult: RouterResult?, errorResult: RouterErrorResult?)
    fun onCancel(originalRequest: RouterRequest?)
}

/**
 * Hears how a navigation for a value (the page's result) ended.
 */
interface BiCallback<T> {
    fun onSuccess(result: RouterResult, targetValue: T)
    fun onError(errorResult: RouterErrorResult)
    fun onCancel(originalRequest: RouterRequest?)

    /** A [BiCallback] that overrides only what it needs. */
    open class BiCallbackAdapter<T> : BiCallback<T> {
        override fun onSuccess(result: RouterResult, targetValue: T) {}
        override fun onError(errorResult: RouterErrorResult) {}
        override fun onCancel(originalRequest: RouterRequest?) {}
    }
}

/**
 * Runs before the page of a navigation opens. An interceptor passes the request on with
 * [Chain.proceed] (rewritten or not), or ends the navigation by throwing; returning null cancels
 * it.
 */
interface RouterInterceptor {

    suspend fun intercept(chain: Chain): RouterResult?

    interface Chain {
        fun request(): RouterRequest
        suspend fun proceed(request: RouterRequest): RouterResult
    }
}

/**
 * Opens something else for requests that match no route.
 */
interface RouterDegrade {
    fun isMatch(request: RouterRequest): Boolean
    fun onDegrade(request: RouterRequest): Intent
}

/**
 * A registered module: created on registration, destroyed on unregistration.
 */
interface IModuleLifecycle {
    fun onCreate(app: Application)
    fun onDestroy()
}
