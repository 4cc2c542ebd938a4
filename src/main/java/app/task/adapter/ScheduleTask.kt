/*
 * Packs several deferred actions into one Runnable: kind picks the branch, and three untyped slots
 * carry that branch's arguments, which run() casts back when it runs. Kind 0 looks up the
 * transport backend named by the context, decorates the event and queues it as a DeferredAction.
 * The other kinds call a push message receiver, a verification dialog's callback, a scroll
 * visibility check, a tips dialog with a click handler, or the router's error callback. The order
 * of values in the slots must match what run() casts for that kind, or a ClassCastException is
 * thrown when it runs.
 */
package app.task.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import app.callables.CallbackHub
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.dorbebex.updater.upsdk.model.a_2
import com.dorbebex.updater.upsdk.util.e
import com.meizu.cloud.pushsdk.MzPushMessageReceiver
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.dialog.VerificationCodeDialog
import com.quavoro.baselibrary.extension.DaScrollerListener
import com.quavoro.baselibrary.webview.jsinterface.JsClickHandler
import com.quavoro.job.ui.home.webview.JsMethodActionImp
import com.quavoro.setting.update.`HonorUpdateHandler$checkPlatformUpdate$2$1$1`
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Callback
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterUtil
import kotlin.jvm.internal.Ref

/**
 * Runnable whose work is chosen by [kind]; the other three slots hold that work's arguments.
 */
class ScheduleTask(
    @JvmField val blockTask: Any?,
    @JvmField val payload: Any?,
    @JvmField val emptyBlock: Any?,
    @JvmField val kind: Int
) : Runnable {

    /** Schedules [eventInternal] for [transportContext]; [callback] is not used. */
    constructor(
        scheduler: DefaultScheduler?,
        transportContext: TransportContext?,
        callback: CallbackHub?,
        eventInternal: EventInternal?
    ) : this(scheduler, transportContext, eventInternal, 0)

    /**
     * In kind 0 the slot casts come before the try, so a wrong slot type still escapes. Every
     * other kind lets its exceptions reach whoever runs this Runnable.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val transportContext = payload as TransportContext
                val eventInternal = emptyBlock as EventInternal
                val scheduler = blockTask as DefaultScheduler
                val logger = DefaultScheduler.OooO0o
                try {
                    // Looks up the backend by the context's name. A null result means no backend
                    // is registered under that name, and the event goes no further than the
                    // warning.
                    val transportBackend: TransportBackend? = scheduler.OooO0OO.OooO00o(transportContext.backendName)
                    if (transportBackend == null) {
                        val errorMsg = "Transport backend '${transportContext.backendName}' is not registered"
                        logger.warning(errorMsg)
                        IllegalArgumentException(errorMsg)
                    } else {
                        // The backend decorates the event before it is queued, so the
                        // DeferredAction carries the decorated event rather than the raw one.
                        val backendEventInternal = transportBackend.decorate(eventInternal)
                        scheduler.OooO0o0.OooO0OO(DeferredAction(scheduler, transportContext, backendEventInternal, 0))
                    }
                } catch (exception: Exception) {
                    // Errors from lookup, decoration or queueing are only logged, so the thread
                    // running this task carries on.
                    logger.warning("Error scheduling event " + exception.message)
                }
            }
            1 -> MzPushMessageReceiver.OooO00o(blockTask as MzPushMessageReceiver, payload as Context?, emptyBlock as Intent?)
            // Passes the two String slots to the dialog's callback in the order they were stored.
            2 -> (blockTask as VerificationCodeDialog).callback.invoke(payload as String, emptyBlock as String)
            3 -> e.OooO0O0(blockTask as Activity, payload as a_2, emptyBlock as `HonorUpdateHandler$checkPlatformUpdate$2$1$1`)
            4 -> {
                // The Rect comes wrapped in a Ref.ObjectRef, so the value read is whatever was
                // stored there when this runs, not when the task was built.
                val decorView = (emptyBlock as Ref.ObjectRef<*>).element as Rect
                (blockTask as DaScrollerListener).checkVisibleItems(payload as RecyclerView, decorView)
            }
            5 -> {
                val activity = (blockTask as JsMethodActionImp).activityRef.get() as ComponentActivity?
                if (activity != null) {
                    val tipsDialog = TipsCommonDialog(activity)
                    tipsDialog.setMessage("即将离开示例App")
                    // The negative button gets no handler. The positive button gets a
                    // JsClickHandler built from the activity and both String slots.
                    TipsCommonDialog.setNegativeButton(tipsDialog, null, null, 3)
                    TipsCommonDialog.setPositiveButton(tipsDialog, null, JsClickHandler(activity, payload as String, emptyBlock as String, 4), 3)
                    tipsDialog.show()
                }
            }
            else -> {
                // Every kind not listed above, negatives included, is treated as a router error.
                // Both callback slots are cast as nullable, so either may be null.
                val result = emptyBlock as RouterErrorResult
                RouterUtil.errorCallback(blockTask as Callback?, payload as BiCallback<*>?, result)
            }
        }
    }
}
