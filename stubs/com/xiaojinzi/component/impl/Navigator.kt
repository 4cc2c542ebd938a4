// Stand-in for Router, Navigator and NavigatorImpl of the component router library
// com.xiaojinzi.component (not served by any registry), written from the app's 400 callers.
package com.xiaojinzi.component.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.xiaojinzi.component.bean.ActivityResult
import com.xiaojinzi.component.error.ignore.ActivityResultException
import com.xiaojinzi.component.error.ignore.NavigationCancelException
import com.xiaojinzi.component.support.NavigationDisposable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * Starts a navigation: `Router.with(context).host("job").path("intern/details").putString(...)
 * .forward()`, or `.url("internapp://job/intern/details?id=1")`.
 */
object Router {

    /** From [context]; without one (or with the Application) the page opens in a new task. */
    @JvmStatic
    @JvmOverloads
    fun with(context: Context? = null): Navigator = NavigatorImpl(context, null)

    /** From [fragment]: results and request codes go to the fragment. */
    @JvmStatic
    fun with(fragment: Fragment): Navigator = NavigatorImpl(null, fragment)
}

/**
 * A navigation being described. It runs the global interceptors, then the route's page
 * interceptors, then opens the page; the callbacks hear the outcome on the main thread.
 */
interface Navigator : IBundleBuilder<Navigator>, IURIBuilder<Navigator> {

    /** The page is started for a result with this code; the starting Activity or Fragment gets it. */
    fun requestCode(requestCode: Int?): Navigator

    fun requestCodeRandom(): Navigator

    fun addIntentFlags(vararg flags: Int): Navigator

    /** Runs just before the page is started. */
    fun beforeStartActivityAction(action: () -> Any?): Navigator

    /** Runs just after the page is started. */
    fun afterStartActivityAction(action: () -> Any?): Navigator

    fun forward()

    fun forward(callback: Callback?)

    fun navigate(callback: Callback? = null): NavigationDisposable

    /** Opens the page for a result, which [callback] gets. */
    fun forwardForResult(callback: BiCallback<ActivityResult>)

    /**
     * Opens the page for a result; [callback] gets its Intent when the result code is
     * [expectedResultCode] (otherwise the navigation ends with an [ActivityResultException]).
     */
    fun forwardForIntentAndResultCodeMatch(expectedResultCode: Int = Activity.RESULT_OK, callback: (Intent) -> Unit)

    fun forwardForIntentAndResultCodeMatch(expectedResultCode: Int, callback: BiCallback<Intent>)
}

class NavigatorImpl internal constructor(context: Context?, fragment: Fragment?) :
    RouterRequestBuilderImpl<Navigator>(), Navigator {

    init {
        this.context = context
        this.fragment = fragment
    }

    override fun requestCode(requestCode: Int?): Navigator = also { this.requestCode = requestCode }

    // a code of 16 bits, as Activity.startActivityForResult allows from a FragmentActivity
    override fun requestCodeRandom(): Navigator = requestCode(Random.nextInt(1, 0xFFFF))

    override fun addIntentFlags(vararg flags: Int): Navigator = also { intentFlags.addAll(flags.toList()) }

    override fun beforeStartActivityAction(action: () -> Any?): Navigator = also { beforeAction = action }

    override fun afterStartActivityAction(action: () -> Any?): Navigator = also { afterAction = action }

    override fun forward() {
        navigate(null)
    }

    override fun forward(callback: Callback?) {
        navigate(callback)
    }

    override fun navigate(callback: Callback?): NavigationDisposable = start(callback, null) { _, _ -> Unit }

    override fun forwardForResult(callback: BiCallback<ActivityResult>) {
        result = CompletableDeferred()
        start(null, callback) { _, request -> request.result!!.await() }
    }

    override fun forwardForIntentAndResultCodeMatch(expectedResultCode: Int, callback: (Intent) -> Unit) {
        forwardForIntentAndResultCodeMatch(expectedResultCode, object : BiCallback.BiCallbackAdapter<Intent>() {
            override fun onSuccess(result: RouterResult, targetValue: Intent) = callback(targetValue)
        })
    }

    override fun forwardForIntentAndResultCodeMatch(expectedResultCode: Int, callback: BiCallback<Intent>) {
        result = CompletableDeferred()
        start(null, callback) { _, request ->
            val activityResult = request.result!!.await()
            if (activityResult.resultCode != expectedResultCode) {
                throw ActivityResultException("result code ${activityResult.resultCode}, expected $expectedResultCode")
            }
            activityResult.data ?: throw ActivityResultException("the result carries no Intent")
        }
    }

    /**
     * Builds the request and routes it on the main thread; [value] then turns the result into
     * what [biCallback] gets.
     */
    private fun <V> start(
        callback: Callback?,
        biCallback: BiCallback<V>?,
        value: suspend (RouterResult, RouterRequest) -> V,
    ): NavigationDisposable {
        val request = buildRequest()
        val proxy = NavigationDisposable.NavigationDisposableProxy(request)
        proxy.job = RouterCenter.scope.launch {
            try {
                val result = RouterCenter.route(request)
                val target = value(result, request)
                runIfNotCanceled(proxy) {
                    callback?.onSuccess(result)
                    callback?.onEvent(result, null)
                    biCallback?.onSuccess(result, target)
                    val activityResult = (target as? ActivityResult)?.let { ActivityResultRouterResult(result, it) }
                    RouterUtil.deliveryListener(result.takeIf { activityResult == null }, activityResult, null, null)
                }
            } catch (e: Throwable) {
                val error = if (e is CancellationException) NavigationCancelException("cancelled", e, request) else e
                RouterUtil.errorCallback(callback, biCallback, RouterErrorResult(error, request))
            }
        }
        return proxy
    }

    companion object {

        /** Runs [block] unless the navigation [proxy] stands for was cancelled. */
        @JvmStatic
        fun runIfNotCanceled(proxy: NavigationDisposable.NavigationDisposableProxy, block: () -> Unit) {
            if (!proxy.isCanceled) block()
        }
    }
}
