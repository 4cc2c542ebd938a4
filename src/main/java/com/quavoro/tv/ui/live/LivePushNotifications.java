/*
 * Gathers static one-line wrappers over the Android notification, vibration and receiver APIs.
 * Callers combine them to build or look up channels, set channel options, create builders and
 * actions, and register the picture-in-picture receiver. Channel options such as lights, vibration
 * and lock screen visibility only take effect if they are set before the channel is registered
 * with NotificationManager.
 */
package com.quavoro.tv.ui.live;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.os.VibrationEffect;

public abstract class LivePushNotifications {
    public static Notification.Builder createNotificationBuilder(Context context) {
        // The builder is tied to the same fixed channel id used by getVivoPushChannel and
        // createVivoPushChannel, so those three must keep matching.
        return new Notification.Builder(context, "vivo_push_channel");
    }

    public static NotificationChannel getVivoPushChannel(NotificationManager nm) {
        // Returns null when no channel with this id has been created yet.
        return nm.getNotificationChannel("vivo_push_channel");
    }

    public static NotificationChannel createVivoPushChannel(String name) {
        // High importance lets notifications on this channel make sound and appear as heads-up
        // alerts.
        return new NotificationChannel("vivo_push_channel", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static RemoteAction createRefreshAction(Icon icon, PendingIntent intent) {
        // The same label is used as both title and content description of the action.
        return new RemoteAction(icon, "刷新", "刷新", intent);
    }

    public static VibrationEffect createWaveformEffect(long[] timings, int[] amplitudes) {
        // A repeat index of 0 makes the waveform loop from its first timing until the vibration is
        // cancelled. The timings and amplitudes arrays must have equal length.
        return VibrationEffect.createWaveform(timings, amplitudes, 0);
    }

    public static void noOp() {
        // 不执行任何操作
    }

    public static void enableGreenLight(NotificationChannel channel) {
        channel.setLightColor(Color.GREEN);
    }

    public static void deleteDefaultChannel(NotificationManager nm) {
        nm.deleteNotificationChannel("default");
    }

    public static void registerPipReceiver(LiveActivity activity,
                                           BroadcastReceiver pipReceiver, IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts from reaching the receiver; the
        // caller must unregister it when the activity ends.
        activity.registerReceiver(pipReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static NotificationChannel createGroupSummaryChannel(String groupId) {
        // The group id doubles as the channel id, so every group gets its own channel with a fixed
        // name.
        return new NotificationChannel(groupId, "group_summary", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void setChannelDescription(String description, NotificationChannel channel) {
        channel.setDescription(description);
    }

    public static NotificationChannel getDefaultChannel(NotificationManager nm) {
        // Returns null when no channel with this id exists, including after deleteDefaultChannel.
        return nm.getNotificationChannel("default");
    }

    // 启用震动
    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    // 设置锁屏显示所有内容
    public static void setLockscreenPublic(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void disableLights(NotificationChannel channel) {
        channel.enableLights(false);
    }
}
