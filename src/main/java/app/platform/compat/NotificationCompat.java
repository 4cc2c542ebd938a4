/*
 * Two static helpers: one looks up the notification channel group under the same fixed id that the
 * channel helpers use, and the other lets a window lay out into the cutout on every edge.
 */
package app.platform.compat;

import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.view.WindowManager;

public abstract class NotificationCompat {

    public static NotificationChannelGroup getChannelGroup(
            NotificationManager notificationManager) {
        // Returns null when no group with this id has been created yet.
        return notificationManager.getNotificationChannelGroup(
                "JIGUANG_CHANNEL_GROUP");
    }

    public static void setCutoutModeAlways(WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
