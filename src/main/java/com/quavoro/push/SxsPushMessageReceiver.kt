package com.quavoro.push

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.quavoro.activity.PushActivity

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
        // Opens PushActivity only once PushHelper.initCallback is set; otherwise only the super
        // handling runs.
        if (context != null && message != null && PushHelper.initCallback != null) {
            PushActivity.openFromExtras(context, message.notificationExtras)
        }
    }
}
