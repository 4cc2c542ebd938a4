// Stand-in for the JPush client (cn.jpush.android.api.JPushInterface), not served by any registry. As the push
// service does, it gives this installation of the app a registration id of its own (made on the device, kept in
// the app's preferences; no push server is reached, so no push arrives); aliases and badges are accepted and dropped.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class JPushInterface {
    private static final String PREFS = "jpush_registration";
    private static final String KEY_ID = "registration_id";

    private JPushInterface() {
    }

    /** This installation's registration id: made on the first call, the same on every later one. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    public static void setBadgeNumber(Context context, int number) {
    }

    /** The click on a notification [msgId] (from push channel [whichPushSDK]) is reported to nothing here. */
    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
    }
}
