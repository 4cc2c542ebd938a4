package com.quavoro.push

import com.quavoro.dalibrary.DAHelper
import com.quavoro.httplibrary.HttpHelper
import com.quavoro.question.ui.dialog.DispatchRunnable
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
        // Runs on the IO dispatcher's executor, off the caller's thread.
        Dispatchers.IO.asExecutor().execute(DispatchRunnable(token, 19))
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
