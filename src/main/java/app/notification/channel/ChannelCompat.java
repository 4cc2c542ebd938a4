/*
 * Static helpers for notification channels and broadcast receivers. They create a channel group
 * and channels, attach channels to a group, set or clear a channel's sound, add an unbuffered-I/O
 * check to a StrictMode builder, and register receivers with explicit export flags.
 * newChannelGroup and setChannelGroup use the same literal group id, so a channel lands in the
 * group only while both keep that id.
 */
package app.notification.channel;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.StrictMode;

import cc.dd.dd.gg.f;

public abstract class ChannelCompat {

    public static NotificationChannelGroup newChannelGroup(String groupName) {
        return new NotificationChannelGroup("JIGUANG_CHANNEL_GROUP", groupName);
    }

    /**
     * The argument order differs from the constructor's: channelType becomes the importance, which
     * is the constructor's last argument.
     */
    public static NotificationChannel newChannel(int channelType, CharSequence channelName, String channelId) {
        return new NotificationChannel(channelId, channelName, channelType);
    }

    public static void setChannelGroup(NotificationChannel channel) {
        channel.setGroup("JIGUANG_CHANNEL_GROUP");
    }

    public static void clearChannelSound(NotificationChannel channel) {
        // Passing null for both the sound and its attributes leaves the channel without a sound.
        channel.setSound(null, null);
    }

    public static void setChannelSound(NotificationChannel channel, Uri defaultUri) {
        // The audio attributes stay null, so only the sound URI is set.
        channel.setSound(defaultUri, null);
    }

    public static void detectUnbufferedIoPolicy(StrictMode.ThreadPolicy.Builder detectBuilder) {
        detectBuilder.detectUnbufferedIo();
    }

    public static void doNothing() {
    }

    public static void noOpStub() {
    }

    public static void registerAppReceiver(Application application, f receiver,
                                           IntentFilter getWebViewIntentFilter) {
        // Not exported: only broadcasts sent from within this app reach the receiver.
        application.registerReceiver(receiver, getWebViewIntentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerReceiverWithPermission(Context context, BroadcastReceiver receiver, IntentFilter inCallIntentFilter, String obtainCallKeepBroadcastSender, Handler mainHandler) {
        // Exported but gated: a sender must hold the given permission, and onReceive runs on the
        // thread of mainHandler.
        context.registerReceiver(receiver, inCallIntentFilter, obtainCallKeepBroadcastSender, mainHandler, Context.RECEIVER_EXPORTED);
    }
}
