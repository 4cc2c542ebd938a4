package analytics.sdk.core.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import analytics.sdk.core.engine.EventEngine;

import com.ralnevan.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app as the event log describes it: its ids and version, and the header every pack of events
 * is sent under (bd_did is added once the server gave the device id).
 */
public final class AppInfo {
    /** The server's clock against ours, from the last reply: {server_time, local_time} in seconds. */
    public static volatile JSONObject timeSync = new JSONObject();

    public final JSONObject header = new JSONObject();
    private final AppLog appLog;
    private final String versionName;
    private final int versionCode;

    public AppInfo(AppLog appLog) {
        this.appLog = appLog;
        Context context = appLog.context;
        String name = "";
        int code = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
            code = info.versionCode;
        } catch (Exception ignored) {
        }
        versionName = name == null ? "" : name;
        versionCode = code;
        try {
            header.put("aid", appLog.appId);
            header.put("channel", appLog.config.channel);
            header.put("package", context.getPackageName());
            header.put("app_version", versionName);
            header.put("version_code", versionCode);
            header.put("os", "Android");
            header.put("os_version", Build.VERSION.RELEASE);
            header.put("device_model", Build.MODEL);
        } catch (JSONException ignored) {
        }
    }

    public String getAppId() {
        return appLog.appId;
    }

    public Context getContext() {
        return appLog.context;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    /**
     * Whether an event of this name has reached the server from this engine (the filter is not
     * used).
     */
    public static boolean verifyEvent(EventEngine engine, Object filter, String eventName) {
        return engine.sentEventNames.contains(eventName);
    }
}
