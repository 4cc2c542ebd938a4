/*
 * Tracks the current analytics session for one app id. startSession creates a random session id
 * and resets the shared event counter to 10000. For foreground starts it also recomputes a per-day
 * session order and saves it in preferences. When the triggering event is not a SessionStartEvent,
 * it builds a LaunchEvent stamped with the parent's local time, user identity, ssid and AB
 * version, appends it to the caller's list and returns it. fillEventHeader then stamps later
 * events with the same session id and the next counter value, so events after a start get indexes
 * from 10001 upward.
 */
package analytics.sdk.core.engine;

import android.text.TextUtils;
import android.util.Log;

import sdk.common.text.util.StrBuilder;
import app.platform.compat2.AccountState;
import app.platform.compat2.AppLogConfig;
import ca.da.ca.identity.BaseEvent;
import ca.da.ca.identity.DbEvent;
import ca.da.ca.identity.LaunchEvent;
import ca.da.ca.identity.PageEvent;
import monitor.core.runtime.log.ApmLogger;

import com.ralnevan.applog.AppLog;
import com.bytedance.apm.common.utility.ToolUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SessionManager {
    /**
     * Static, so all SessionManager instances share one counter; startSession resets it and every
     * stamped event pre-increments it.
     */
    public static long sequence;
    public static SessionStartEvent eventTemplate;
    public final AppLog appLog;
    public final AppContext config;
    public int sessionOrder;
    public String sessionId;
    public volatile String launchSessionId;
    public long lastActiveTime;
    public String lastSessionDay;

    /**
     * A value of -1 means the session was started by a SessionStartEvent, and no LaunchEvent is
     * produced.
     */
    public long parentEventId = -1;
    public volatile boolean foreground;
    public PageEvent pendingEvent;
    public PageEvent pendingLaunchEvent;

    public SessionManager(AppContext appContext) {
        this.config = appContext;
        this.appLog = AppLog.getInstance(appContext.appInfo.getAppId());
    }

    public final synchronized LaunchEvent startSession(DbEvent parentEvent, ArrayList output, boolean isForeground) {
        // A SessionStartEvent parent gives -1. Any other parent's localTimeMs becomes
        // parentEventId and later the LaunchEvent's local time.
        final long parentSerialNum = (parentEvent instanceof SessionStartEvent)
                ? -1
                : parentEvent.localTimeMs;

        final LaunchEvent resultEvent;
        final long nowMs = parentEvent.localTimeMs;
        sessionId = UUID.randomUUID().toString();
        // launchSessionId is set at most once: on a foreground start when config.firstLaunch is
        // false and the field is still empty. Later sessions leave it unchanged.
        if (isForeground && !config.firstLaunch && TextUtils.isEmpty(launchSessionId)) {
            this.launchSessionId = this.sessionId;
        }
        sequence = 10000;
        parentEventId = parentSerialNum;
        foreground = isForeground;
        lastActiveTime = 0;
        if (isForeground) {
            final Calendar calendar = Calendar.getInstance();
            // The day key is the year, Calendar's zero-based month and the day of month, appended
            // without separators.
            final String curDay = StrBuilder.create("")
                    .append(calendar.get(Calendar.YEAR))
                    .append(calendar.get(Calendar.MONTH))
                    .append(calendar.get(Calendar.DAY_OF_MONTH))
                    .toString();

            AppLogConfig appConfig = config.appConfig;
            // The saved day and order are loaded only while lastSessionDay is empty in memory,
            // which is the first foreground start on this instance.
            if (TextUtils.isEmpty(lastSessionDay)) {
                lastSessionDay = appConfig.prefs.getString("session_last_day", "");
                sessionOrder = appConfig.prefs.getInt("session_order", 0);
            }
            // Example: a saved order of 3 with the same day key becomes 4, while a different key
            // resets it to 1. The new pair is written asynchronously through apply.
            if (!curDay.equals(lastSessionDay)) {
                lastSessionDay = curDay;
                sessionOrder = 1;
            } else {
                sessionOrder++;
            }
            int sequenceNum = sessionOrder;
            appConfig.prefs.edit()
                    .putString("session_last_day", curDay)
                    .putInt("session_order", sequenceNum)
                    .apply();
        }

        if (parentSerialNum != -1) {
            LaunchEvent launchEvent = new LaunchEvent();
            launchEvent.sessionId = sessionId;
            launchEvent.isBackground = !foreground;
            // Because sequence was just reset to 10000, this LaunchEvent gets teaEventIndex 10001.
            launchEvent.teaEventIndex = ++sequence;
            launchEvent.setLocalTimeMs(parentEventId);
            launchEvent.verName = config.appInfo.getVersionName();
            launchEvent.verCode = config.appInfo.getVersionCode();
            launchEvent.userId = 0;
            String userUniqueId = "";
            // A logged-in account gives user_unique_id from its userInfo JSON, defaulting to "".
            // Otherwise the value comes from the account config's userPrefs. It stays "" when
            // there is no account or no config.
            if (appLog.account != null) {
                AccountState accountState = appLog.account;
                if (accountState.loggedIn) {
                    userUniqueId = accountState.userInfo.optString("user_unique_id", "");
                } else {
                    AppLogConfig accountConfig = accountState.appConfig;
                    if (accountConfig != null) {
                        userUniqueId = accountConfig.userPrefs.getString("user_unique_id", null);
                    }
                }
            }
            launchEvent.userUniqueId = userUniqueId;
            launchEvent.ssid = appLog.account != null
                    ? appLog.account.userInfo.optString("ssid", "")
                    : "";
            launchEvent.abSdkVersion = appLog.getAbSdkVersion();
            launchEvent.isFirstTime = 0;
            output.add(launchEvent);
            resultEvent = launchEvent;
        } else {
            resultEvent = null;
        }

        // logLevel is raised to Log.ERROR only when it is zero or negative; positive levels are
        // kept.
        if (AppLog.logLevel <= 0) {
            AppLog.logLevel = Log.ERROR;
        }
        ApmLogger.info(StrBuilder.create("startSession, ").append(foreground ? "fg" : "bg").append(", ").append(sessionId).toString(), null);

        return resultEvent;
    }

    /**
     * Returns the headerParams map of this app id's AppLog instance after setting "is_harmony_os"
     * to "1" or "0" based on ToolUtils.OooO0O0(). A failure while setting the flag still returns
     * the map, but a failure getting the instance returns null.
     */
    public final Map getHeaderParams() {
        try {
            AppLog log = AppLog.getInstance(config.appInfo.getAppId());
            try {
                if (ToolUtils.OooO0O0()) {
                    log.headerParams.put("is_harmony_os", "1");
                } else {
                    log.headerParams.put("is_harmony_os", "0");
                }
            } catch (Throwable ignored) {
            }
            return log.headerParams;
        } catch (Throwable t) {
            return null;
        }
    }

    public final synchronized void ensureAppLog() {
        // Fails fast when the device info is missing.
        Objects.requireNonNull(config.appConfig.deviceInfo);
    }

    /**
     * Null events are ignored. Identity is resolved the same way as in startSession, userId is
     * fixed at 0 and nt at -1, and each call uses up one sequence value.
     */
    public final void fillEventHeader(DbEvent evt) {
        if (evt == null) return;

        evt.userId = 0;
        String userUniqueId;
        if (appLog.account != null) {
            AccountState accountState = appLog.account;
            if (accountState.loggedIn) {
                userUniqueId = accountState.userInfo.optString("user_unique_id", "");
            } else {
                AppLogConfig accountConfig = accountState.appConfig;
                if (accountConfig != null) {
                    userUniqueId = accountConfig.userPrefs.getString("user_unique_id", null);
                } else {
                    userUniqueId = "";
                }
            }
        } else {
            userUniqueId = "";
        }
        evt.userUniqueId = userUniqueId;
        evt.ssid = appLog.account != null
                ? appLog.account.userInfo.optString("ssid", "")
                : "";
        evt.sessionId = sessionId;
        evt.teaEventIndex = ++sequence;
        evt.abSdkVersion = appLog.getAbSdkVersion();
        evt.nt = -1;
    }

    /**
     * A marker type with no members; passing one to startSession starts a session without creating
     * a LaunchEvent.
     */
    public static class SessionStartEvent extends BaseEvent {
    }
}
