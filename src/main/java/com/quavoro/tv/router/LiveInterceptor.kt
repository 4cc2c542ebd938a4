/*
 * Decides where a live-room route request ends up, based on the "type" string and "id" long in the
 * request bundle. With no type, it shows a cancelable progress dialog, asks tvServers for the live
 * state and branches on that state's ordinal: preview goes to a web page or passes through, live
 * closes other live pages and passes through, and playback launches the player itself. The types
 * "warm_up", "live" and "replay" take the same routes without the lookup. Whenever it navigates
 * itself or gives up, it proceeds with a freshly built request in place of the original.
 */
package com.quavoro.tv.router

import android.app.Activity
import android.app.ActivityManager
import com.quavoro.baselibrary.view.ProgressDialogHelper
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.ActivityManageUtil
import com.quavoro.ktutils.core.showToast
import com.quavoro.tv.api.tvServers
import com.quavoro.tv.ui.little.LittleLiveActivity
import com.quavoro.tv.ui.live.LiveActivity
import com.quavoro.tv.ui.playback.PlaybackVideoPlayerActivity
import com.quavoro.tv.utils.buildPreviewUrl
import com.xiaojinzi.component.anno.MainThread
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.RouterRequestBuilder
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.ParameterSupport
import com.xiaojinzi.component.support.executeAfterStartActivityAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@MainThread
class LiveInterceptor : RouterInterceptor {
    /**
     * Set only in the no-type branch; the finally block dismisses whatever it holds.
     */
    private var progressDialogHelper: ProgressDialogHelper? = null

    companion object {
        /**
         * Seconds, since it is compared with beginTime minus currentTimeMillis / 1000.
         */
        private const val TIME_INTERVAL = 1200
    }

    /**
     * Finishes both live activity classes, then removes any app task whose base intent targets
     * either class, so a live page in another task is closed too.
     */
    private fun closeOtherLivePage() {
        // 关闭小窗直播页面
        ActivityManageUtil.finishActivity(LittleLiveActivity::class.java)
        // 关闭直播间页面
        ActivityManageUtil.finishActivity(LiveActivity::class.java)
        val am = KtUtilCode.getApplication()
            .getSystemService(ActivityManager::class.java)
        am?.appTasks?.forEach { task ->
            if (task.taskInfo.baseIntent.component?.className == LiveActivity::class.java.name
                || task.taskInfo.baseIntent.component?.className == LittleLiveActivity::class.java.name
            ) {
                task.finishAndRemoveTask()
            }
        }
    }

    override suspend fun intercept(chain: RouterInterceptor.Chain): RouterResult {
        // When this is null, no dialog is shown and playback is never launched, yet the route
        // still proceeds.
        val currentActivity: Activity? = chain.request().rawOrTopAliveActivity
        val type = ParameterSupport.getString(chain.request().bundle, "type")
        // A missing id becomes 0.
        val id = ParameterSupport.getLong(chain.request().bundle, "id", 0L) ?: 0L

        when (type) {
            null, "" -> {
                currentActivity?.also {
                    val progressDialog = ProgressDialogHelper(it)
                    progressDialog.cancelable = true
                    progressDialog.show("正在跳转...")
                    progressDialogHelper = progressDialog
                }
                try {
                    // Suspends for the lookup; anything thrown is shown as a toast, and the route
                    // then proceeds with an empty request.
                    val response = tvServers.getLiveState(id)

                    // Returning here still runs the finally block, so the dialog is dismissed.
                    val responseBody = response?.data
                        ?: return chain.proceed(RouterRequestBuilder().build())

                    // 1: preview, 2: live, 3: playback
                    when (responseBody.state.ordinal) {
                        // Example with beginTime 5000: at now 3000 the difference is 2000, above
                        // 1200, so a web preview opens; at now 4500 it is 500 and the original
                        // request continues; at now 6000 it is -1000 and the else branch also
                        // opens the preview.
                        1 -> {
                            val currentTimestamp = System.currentTimeMillis() / 1000
                            val diffTimestamp = responseBody.beginTime - currentTimestamp

                            when {
                                diffTimestamp > TIME_INTERVAL -> {
                                    val result = chain.request().toBuilder()
                                        .scheme("internapp").host("app").path("web")
                                        .query(
                                            "url", withContext(Dispatchers.IO) {
                                                buildPreviewUrl(id)
                                            }
                                        ).build()

                                    return chain.proceed(result)
                                }

                                // Covers 0 to 1199, so a difference of exactly 1200 falls to else.
                                diffTimestamp in 0..<TIME_INTERVAL -> {
                                    return chain.proceed(chain.request())
                                }

                                else -> {
                                    val result = chain.request().toBuilder()
                                        .scheme("internapp").host("app").path("web")
                                        .query(
                                            "url", withContext(Dispatchers.IO) {
                                                buildPreviewUrl(id)
                                            }
                                        ).build()
                                    return chain.proceed(result)
                                }
                            }
                        }

                        // Other live pages are closed before the original request opens the room.
                        2 -> {
                            closeOtherLivePage()
                            return chain.proceed(chain.request())
                        }

                        // After launching, control falls through to the finally block and the
                        // empty request below.
                        3 -> {
                            currentActivity?.also {
                                closeOtherLivePage()
                                PlaybackVideoPlayerActivity.launch(it, id)
                                // 执行跳转页面后的 action
                                chain.request().executeAfterStartActivityAction()
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Uses the request's context, not currentActivity, so the toast can show when
                    // no activity was found.
                    chain.request().context?.also {
                        it.showToast(e.message)
                    }
                } finally {
                    progressDialogHelper?.dismiss()
                }
                // Reached after playback, an unmatched ordinal or a caught error.
                return chain.proceed(RouterRequestBuilder().build())
            }

            "warm_up" -> {
                // Always opens the preview page, without checking the start time.
                val result = chain.request().toBuilder()
                    .scheme("internapp").host("app").path("web")
                    .query(
                        "url", withContext(Dispatchers.IO) {
                            buildPreviewUrl(id)
                        }
                    ).build()
                return chain.proceed(result)
            }

            "live" -> {
                closeOtherLivePage()
                return chain.proceed(chain.request())
            }

            "replay" -> {
                // Same as playback state 3, but without the lookup or dialog.
                currentActivity?.also {
                    closeOtherLivePage()
                    PlaybackVideoPlayerActivity.launch(it, id)
                    // 执行跳转页面后的 action
                    chain.request().executeAfterStartActivityAction()
                }
                return chain.proceed(RouterRequestBuilder().build())
            }

            else -> {
                // Unknown types are dropped by proceeding with an empty request.
                return chain.proceed(RouterRequestBuilder().build())
            }
        }
    }
}
