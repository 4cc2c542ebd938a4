/*
 * Receives JPush callbacks. On a connection change it deletes two JPush notification channels on
 * API 26 and later. When a notification is opened, it passes the title, content and extras to the
 * callback that PushManager returns, and does nothing if that callback is null or any input is
 * null.
 */
package com.quavoro.push

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

/**
 * 消息推送接收器
 */
class SxsPushReceiver : JPushMessageReceiver() {

    /**
     * 极光推送SDK基础功能连接状态变化时返回连接状态
     */
    override fun onConnected(context: Context?, isConnected: Boolean) {
        context ?: return
        // 删除极光推送的 JPush_2_0、JPush_3_7 消息通道
        if (Build.VERSION.SDK_INT < 26) return
        // Notification channels exist only from API 26, so earlier versions return before this
        // point.
        NotificationManagerCompat.from(context).run {
            deleteNotificationChannel("JPush_2_0")
            deleteNotificationChannel("JPush_3_7")
        }
    }

    /**
     * 通知打开回调
     */
    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageOpened(context, message)
        context ?: return
        message ?: return
        message.run {
            PushManager.callback()?.onNotificationOpened(context, notificationTitle, notificationContent, notificationExtras)
        }
    }

}
