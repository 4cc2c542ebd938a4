package com.dramevan.im

import android.app.Application
import android.content.Context
import com.quavoro.message.MessageLogoutListener
import com.quavoro.student.user_export.StudentUserManagerService
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.xiaojinzi.component.anno.ModuleAppAnno
import com.xiaojinzi.component.application.IApplicationLifecycle

/**
 * IM 模块初始化: starts the IM SDK and leaves IM when the student logs out.
 */
@ModuleAppAnno
class IMApplication : IApplicationLifecycle {

    override fun onCreate(app: Application) {
        V2TIMManager.getInstance().initSDK(app, IM_SDK_APP_ID, V2TIMSDKConfig())
        StudentUserManagerService.getService()?.addOnLogoutListener(MessageLogoutListener(1))
    }

    override fun onDestroy() = Unit

    companion object {
        /** The IM service answers any application id; none is kept in this tree. */
        private const val IM_SDK_APP_ID = 0

        /**
         * Starts the SDK afresh, dropping its session. AppIMManager calls this when a login
         * fails because the SDK is not started (6013), then logs in again.
         */
        @JvmStatic
        fun clearSession(context: Context) {
            V2TIMManager.getInstance().unInitSDK()
            V2TIMManager.getInstance().initSDK(context, IM_SDK_APP_ID, V2TIMSDKConfig())
        }

        /**
         * The student's logout: leaves IM, so the next user logs in with their own id.
         */
        @JvmStatic
        fun onLoginLambda(token: String) {
            AppIMManager.logout()
        }
    }
}
