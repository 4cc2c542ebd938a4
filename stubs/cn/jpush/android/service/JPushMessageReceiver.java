// Stand-in for the JPush message receiver base (cn.jpush.android.service.JPushMessageReceiver), not served by any
// registry. Nothing pushes here, so the callbacks are only reached when a broadcast (or a test) delivers one.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
