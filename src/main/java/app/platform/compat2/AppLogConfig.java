package app.platform.compat2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What AppLog keeps for an app between runs: its own state (prefs), the user's (userPrefs), and
 * the device it runs on.
 */
public final class AppLogConfig {
    public final SharedPreferences prefs;
    public final SharedPreferences userPrefs;
    public final DeviceInfo deviceInfo;

    public AppLogConfig(Context context, String aid) {
        Context app = context.getApplicationContext();
        this.prefs = app.getSharedPreferences("applog_app_" + aid, Context.MODE_PRIVATE);
        this.userPrefs = app.getSharedPreferences("applog_user_" + aid, Context.MODE_PRIVATE);
        this.deviceInfo = new DeviceInfo(app);
    }

    public static final class DeviceInfo {
        public final Context context;

        DeviceInfo(Context context) {
            this.context = context;
        }
    }
}
