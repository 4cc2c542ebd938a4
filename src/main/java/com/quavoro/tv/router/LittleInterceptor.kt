/*
 * Routes through this interceptor first close any open live-page activities of either kind and
 * only then continue the chain.
 */
package com.quavoro.tv.router

import android.app.ActivityManager
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.ActivityManageUtil
import com.quavoro.tv.ui.little.LittleLiveActivity
import com.quavoro.tv.ui.live.LiveActivity
import com.xiaojinzi.component.anno.MainThread
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.RouterResult

@MainThread
class LittleInterceptor : RouterInterceptor {

    override suspend fun intercept(chain: RouterInterceptor.Chain): RouterResult {
        closeOtherLivePage()
        // 继续后续的流程
        return chain.proceed(chain.request())
    }

    /**
     * 关闭其他直播页面，只保留一个直播页面
     */
    private fun closeOtherLivePage() {
        ActivityManageUtil.finishActivity(LittleLiveActivity::class.java)
        ActivityManageUtil.finishActivity(LiveActivity::class.java)
        //兜底
        KtUtilCode.getApplication().getSystemService(ActivityManager::class.java)?.appTasks?.forEach {
            if (it.taskInfo.baseIntent.component?.className == LiveActivity::class.java.name ||
                it.taskInfo.baseIntent.component?.className == LittleLiveActivity::class.java.name
            ) {
                it.finishAndRemoveTask()
            }

        }
    }
}
