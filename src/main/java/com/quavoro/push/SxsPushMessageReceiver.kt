package com.quavoro.push

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.quavoro.activity.PushActivity
import org.json.JSONObject

class SxsPushMessageReceiver : JPushMessageReceiver() {

    override fun onConnected(context: Context?, connected: Boolean) {
        if (context == null) {
            return
        }
        // android 8.0 适配
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Notification channels exist only from API 26, so older devices have nothing to
            // delete.
            return
        }
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        notificationManagerCompat.deleteNotificationChannel("JPush_2_0")
        notificationManagerCompat.deleteNotificationChannel("JPush_3_7")
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageOpened(context, message)
        // Opens the page only once PushHelper.initCallback is set (push set up after consent);
        // otherwise only the super handling runs. openFromExtras reads the extras inside the
        // message's wrapper (n_extras, with its msg_id); the pages open from the application, in a
        // task of their own.
        if (context != null && message != null && PushHelper.initCallback != null) {
            val content = JSONObject().put("msg_id", message.msgId).put("n_extras", JSONObject(message.notificationExtras ?: "{}"))
            PushActivity.openFromExtras(context.applicationContext, content.toString())
        }
    }
}
