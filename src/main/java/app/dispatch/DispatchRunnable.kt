/*
 * Runs one of several actions on a target object, picked by an integer case, so a single Runnable
 * type can be posted to a thread or handler. Each case casts target and argument to the types it
 * expects at run time, and any case without its own branch goes to the navigator call.
 */
package app.dispatch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.Toast


import com.huawei.hms.maps.model.IndoorBuilding
import com.huawei.hms.maps.provider.cache.bad
import com.xiaojinzi.component.impl.NavigatorImpl
import com.xiaojinzi.component.support.NavigationDisposable

import java.lang.ref.WeakReference



/**
 * 通用 Runnable 分发器，按 [caseId] 执行对应的任务。
 */
class DispatchRunnable(private val caseId: Int, private val target: Any?, private val argument: Any?) : Runnable {
    override fun run() {
        when (caseId) {
                    0 -> {
                        // The casts sit outside the try, so only errors thrown by setImageBitmap
                        // itself are ignored.
                        val imageView = target as ImageView
                        val bitmap = argument as Bitmap
                        try {
                            imageView.setImageBitmap(bitmap)
                        } catch (t: Throwable) {
                            // 设置图片失败时忽略
                        }
                    }
                    // The view is held weakly; if it has been collected, or is not an ImageView,
                    // nothing is set.
                    9 -> { ((target as WeakReference<*>).get() as? ImageView)?.setImageDrawable(argument as Drawable); Unit }
                    // A duration of 0 equals Toast.LENGTH_SHORT.
                    10 -> { Toast.makeText(target as Context, argument as String, 0).show() }
                    11 -> bad.OooO00o((target as bad), (argument as IndoorBuilding))
                    12 -> { com.meizu.cloud.pushsdk.b.a_2.OooO00o((target as com.meizu.cloud.pushsdk.b.a_2), (argument as Context)); Unit }
                    else -> {
                        // Any other caseId, for example 5, ends here and passes the proxy and the
                        // lambda to NavigatorImpl.runIfNotCanceled.
                        NavigatorImpl.runIfNotCanceled(target as NavigationDisposable.NavigationDisposableProxy, argument as () -> Unit)
                    }
                }
    }
    }
