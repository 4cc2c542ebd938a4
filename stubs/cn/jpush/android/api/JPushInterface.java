// Stand-in for the JPush client (cn.jpush.android.api.JPushInterface), not served by any registry. Push registers
// to nothing here: there is no registration id, aliases and badges are accepted and dropped.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    private JPushInterface() {
    }

    /** Empty while the device is not registered, which it never is here. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    public static void setBadgeNumber(Context context, int number) {
    }

    /** The click on a notification [msgId] (from push channel [whichPushSDK]) is reported to nothing here. */
    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
    }
}
