package com.quavoro.push

import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.quavoro.dalibrary.DAHelper
import com.quavoro.httplibrary.HttpHelper
import com.quavoro.httplibrary.hr.HRHttpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import tasks.TokenTask

object PushHelper {

    /**
     * While null, SxsPushMessageReceiver does not open PushActivity for tapped notifications.
     */
    var initCallback: OnJPushMessageOpenedListener? = null

    /**
     * 应用token
     */
    fun applyPushToken(token: String?) {
        // Null or blank values are ignored, so no field is set and no task runs.
        if (token.isNullOrBlank()) {
            return
        }
        HttpHelper.baseUrl = token
        DAHelper.userId = token
        // Runs on the IO dispatcher's executor, off the caller's thread: execute() blocks. Any
        // failure is dropped and not retried.
        Dispatchers.IO.asExecutor().execute {
            try {
                val service = HRHttpManager.getNet(HRHttpManager.baseUrl).create(PushApi::class.java)
                service.updateDeviceToken(token, "android").execute()
            } catch (e: Exception) {
                // the next HR login registers again
            }
        }
    }

    /**
     * Reports the tap on a notification ([msgId], sent through push channel [romType]) to the push
     * service.
     */
    fun reportPushClick(context: Context, msgId: String, romType: Byte) {
        JPushInterface.reportNotificationOpened(context, msgId, romType)
    }

    /**
     * 应用别名
     */
    fun applyRegistrationId(registrationId: String?) {
        if (registrationId.isNullOrBlank()) {
            return
        }
        HttpHelper.baseUrl = registrationId
        DAHelper.userId = registrationId
        Dispatchers.IO.asExecutor().execute(TokenTask(registrationId, 8))
    }
}
