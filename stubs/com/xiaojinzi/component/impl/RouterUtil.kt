// Stand-in for RouterUtil and the main-thread Runnable of the component router library
// com.xiaojinzi.component (not served by any registry), which the app's code calls
// (app/task/adapter/ScheduleTask.kt, app/share/MultiActionRunnable.java,
// com/quavoro/student/user/widget/UiActionHandler.kt).
package com.xiaojinzi.component.impl

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.error.ignore.ErrorIgnore
import com.xiaojinzi.component.error.ignore.NavigationCancelException

/** Runs [block] on the main thread, where the router posts what it delivers. */
class MainThreadRunnable internal constructor(private val block: () -> Unit) : Runnable {
    override fun run() = block()
}

object RouterUtil {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    internal fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(MainThreadRunnable(block))
    }

    /**
     * Delivers a navigation that did not succeed: a cancelled one to onCancel, a failed one to
     * onError (and [Callback.onEvent]). A failure nobody hears of is logged unless [ErrorIgnore]
     * counts it as ordinary (no route, cancelled, ...).
     */
    @JvmStatic
    fun errorCallback(callback: Callback?, biCallback: BiCallback<*>?, errorResult: RouterErrorResult) = onMain {
        var cause: Throwable? = errorResult.error
        while (cause != null && cause !is NavigationCancelException) cause = cause.cause
        if (cause != null) {
            callback?.onCancel(errorResult.originalRequest)
            biCallback?.onCancel(errorResult.originalRequest)
            deliveryListener(null, null, null, errorResult.originalRequest)
        } else {
            callback?.onError(errorResult)
            callback?.onEvent(null, errorResult)
            biCallback?.onError(errorResult)
            deliveryListener(null, null, errorResult, null)
            if (callback == null && biCallback == null && !ErrorIgnore.isIgnore(errorResult.error)) {
                Log.e(Component.TAG, "navigation to ${errorResult.originalRequest?.uri} failed", errorResult.error)
            }
        }
    }

    /**
     * Logs, in debug mode, how a navigation ended: with a result, an activity result, an error,
     * or cancelled (its request).
     */
    @JvmStatic
    fun deliveryListener(
        successResult: RouterResult?,
        activityResult: ActivityResultRouterResult?,
        errorResult: RouterErrorResult?,
        cancelRequest: RouterRequest?,
    ) {
        if (!Component.isDebug) return
        when {
            successResult != null -> Log.d(Component.TAG, "opened ${successResult.finalRequest.uri}")
            activityResult != null -> Log.d(
                Component.TAG,
                "${activityResult.routerResult.finalRequest.uri} returned ${activityResult.activityResult.resultCode}",
            )
            errorResult != null -> Log.d(Component.TAG, "failed ${errorResult.originalRequest?.uri}", errorResult.error)
            cancelRequest != null -> Log.d(Component.TAG, "cancelled ${cancelRequest.uri}")
        }
    }
}
