/*
 * Packs many unrelated deferred actions into one Runnable. Its kind picks both the action and the
 * type that target is cast to, so a mismatched or null target throws when the task runs. The
 * actions finish an activity, send delayed process pause and stop events, advance a banner and
 * reschedule it, start one-key login, remove a dialog view, unregister a module, scroll a list to
 * the top, upload a push token, or hand off to methods on other components.
 */
package app.startup.tasks

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.quavoro.bannerview.BannerViewPager
import com.quavoro.course.widget.SensorLayout
import com.quavoro.httplibrary.HttpManager
import com.quavoro.httplibrary.student.StudentHttpManager
import com.quavoro.job.ui.home.recommend.adapter.RecommendHeaderManager
import com.quavoro.push.PushApi
import com.quavoro.push.UpdateToken
import com.quavoro.student.user.FlashLoginInitListener
import com.quavoro.viewdialog.ViewDialog
import com.xiaojinzi.component.impl.IModuleLifecycle
import com.xiaojinzi.component.impl.application.ModuleManager
import guard.CriticalSectionTask
import org.chromium.base.task.TaskRunnerImpl
import org.chromium.net.impl.CronetUrlRequest

class StartupTask(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as Activity).finish()
            1 -> {
                // 延迟分发 ON_PAUSE / ON_STOP
                val owner = target as ProcessLifecycleOwner
                val registry = owner.registry
                // ON_PAUSE goes out only if no activity is resumed when this runs, and pauseSent
                // records that it was sent.
                if (owner.resumedCounter == 0) {
                    owner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP needs a pause already sent, which keeps pause before stop; stopSent
                // marks that it was sent.
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.stopSent = true
                }
            }

            2 -> {
                val initializer = target as WorkInitializer
                initializer.guard.runCriticalSection(CriticalSectionTask(initializer, 5))
            }

            3 -> {
                // 轮播自动翻页
                val pager = target as BannerViewPager
                // The banner advances only while it is playing, not paused, visible and looping; a
                // missing lifecycle counts as resumed.
                if (pager.autoPlaying.get() && !pager.paused.get() &&
                    pager.visibility == View.VISIBLE && pager.loopEnabled
                ) {
                    val lifecycle = pager.lifecycle
                    if (lifecycle == null || lifecycle.currentState >= Lifecycle.State.RESUMED) {
                        val adapterOrNull = pager.adapterOrNull
                        if (adapterOrNull != null && adapterOrNull.canLoop()) {
                            val viewPager = pager.viewPager
                            viewPager.currentItem = viewPager.currentItem + 1
                            val loopHandler = pager.loopHandler
                            val interval = pager.interval
                            // Handler delays are in milliseconds, so a scrollDuration of 500 and
                            // an interval of 3000 post loopRunnable after 3500 ms.
                            loopHandler.postDelayed(
                                pager.loopRunnable,
                                (pager.scrollDuration + interval).toLong()
                            )
                        }
                    }
                }
            }

            4 -> {
                val application = target as Application
                OneKeyLoginManager.getInstance()
                    .init(application, "YOUR_SHANYAN_APP_ID", FlashLoginInitListener(null))
            }

            5 -> {
                val dialog = target as ViewDialog
                // Nothing is removed if the dialog has no container.
                dialog.container?.removeView(dialog)
            }

            6 -> ModuleManager.unregister(target as IModuleLifecycle)
            7 ->                 // 处理 RecyclerView 滑动到顶部
                (target as RecommendHeaderManager.HeaderVH).binding.headerLayout.recyclerView
                    .scrollToPosition(0)

            8 -> {
                val token = target as String
                // 上报推送 token，失败时忽略
                try {
                    // execute() blocks the calling thread until the request finishes, and any
                    // exception it throws is swallowed.
                    val manager: HttpManager = StudentHttpManager.httpManager
                    manager.getRetrofit(manager.baseUrl).create(PushApi::class.java)
                        .updateToken(UpdateToken(token)).execute()
                } catch (e: Exception) {
                }
            }

            9 -> SensorLayout.runPosted(target as SensorLayout)
            // Any kind above 10 falls to the else branch below.
            10 -> (target as TaskRunnerImpl).OooO0Oo()
            else -> CronetUrlRequest.OooO0O0(target as CronetUrlRequest)
        }
    }
}
