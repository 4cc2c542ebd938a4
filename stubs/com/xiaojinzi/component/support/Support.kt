// Stand-in for support types of the component router library com.xiaojinzi.component (not served
// by any registry), written from the app's callers and the generated tables and injectors.
package com.xiaojinzi.component.support

import android.content.Intent
import android.os.Bundle
import com.xiaojinzi.component.error.ServiceRepeatCreateException
import com.xiaojinzi.component.impl.Callback
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterResult
import kotlinx.coroutines.Job

/**
 * Builds the Intent of a route that names no page class.
 */
interface CustomerIntentCall {
    @Throws(Exception::class)
    fun get(request: RouterRequest): Intent
}

/**
 * Creates a service on its first [get] and hands out that one instance afterwards.
 */
abstract class SingletonCallable<T : Any> {

    private var instance: T? = null
    private var creating = false

    protected abstract fun getRaw(): T

    /** @throws ServiceRepeatCreateException when the service asks for itself while being created */
    @Synchronized
    fun get(): T {
        instance?.let { return it }
        if (creating) throw ServiceRepeatCreateException("${javaClass.name} is already being created")
        creating = true
        try {
            return getRaw().also { instance = it }
        } finally {
            creating = false
        }
    }
}

/**
 * How a generated injector treats a route argument that is absent or null: [Default] keeps the
 * field's value, [Override] writes what the route carries.
 */
enum class AttrAutoWireMode { Default, Override }

/**
 * A generated injector (`<Target>_Inject`) that [com.xiaojinzi.component.Component.inject] runs.
 */
interface Inject<T> {
    fun injectAttrValue(target: T)
    fun injectAttrValue(target: T, bundle: Bundle)
    fun injectService(target: T)
}

/**
 * A [Callback] that overrides only what it needs.
 */
open class CallbackAdapter : Callback {
    override fun onSuccess(result: RouterResult) {}
    override fun onError(errorResult: RouterErrorResult) {}
    override fun onEvent(successResult: RouterResult?, errorResult: RouterErrorResult?) {}
    override fun onCancel(originalRequest: RouterRequest?) {}
}

/**
 * A started navigation, which can be cancelled until it has finished.
 */
interface NavigationDisposable {

    val isCanceled: Boolean

    fun cancel()

    /** Stands for the navigation's coroutine. */
    class NavigationDisposableProxy(val originalRequest: RouterRequest) : NavigationDisposable {

        internal var job: Job? = null

        override var isCanceled: Boolean = false
            private set

        override fun cancel() {
            isCanceled = true
            job?.cancel()
        }
    }
}

/**
 * Runs the request's after-start action; for an interceptor that starts a page itself.
 */
fun RouterRequest.executeAfterStartActivityAction() {
    afterStartActivityAction?.invoke()
}
