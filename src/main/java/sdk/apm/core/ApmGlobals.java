/*
 * Static state for the monitoring SDK, shared across the process: common report parameters, HTTP
 * parameters, the device identity provider, process and session values, and feature flags. The
 * common-parameter and HTTP-parameter getters copy the user and device ids from deviceInfoProvider
 * on every call. They return the shared objects themselves, so callers read and can change the
 * same instances. Start time and process name are filled on first need, and the main-process check
 * caches only a true answer.
 */
package sdk.apm.core;

import android.app.Application;
import android.text.TextUtils;

import com.ralnevan.insight.MonitorCrash;
import com.bytedance.apm.common.utility.ToolUtils;
import com.bytedance.apm.net.DefaultHttpServiceImpl;
import com.bytedance.services.apm.api.IHttpService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import cc.dd.dd.prefs.DeviceIdProvider;
import cc.dd.dd.prefs.NullDeviceInfo;

public class ApmGlobals {

    public static JSONObject commonParams = new JSONObject();
    /**
     * putCommonParam writes to both objects, but getCommonParams writes the ids only into
     * commonParams, so this copy lacks them unless they are put explicitly.
     */
    public static JSONObject commonParamsCopy = new JSONObject();

    /**
     * Starts as a NullDeviceInfo, so the getters below always have a provider to call before
     * another one is assigned.
     */
    public static DeviceIdProvider deviceInfoProvider = new NullDeviceInfo();
    public static MonitorCrash crashMonitor;
    public static String processName;
    public static String sessionId;
    public static String region;
    public static String channel;
    public static String appVersion;
    public static Application application;
    public static boolean enabled = true;
    public static boolean crashEnabled = true;

    public static boolean debugEnabled = false;
    public static boolean fileLogEnabled;

    public static boolean mainProcessCached;

    public static long launchTime;

    public static long sessionStartTime;
    /**
     * -1 marks "not yet set"; getStartTime replaces it with the current time on its first call and
     * keeps that value afterwards.
     */
    public static long startTimeMillis = -1L;
    public static long bootTime;

    public static volatile int initState = -1;

    public static HashMap httpParams = new HashMap();
    public static IHttpService httpService = new DefaultHttpServiceImpl();

    public static SessionRecord sessionRecord;

    public static String appFlavorDefault = "";
    public static boolean forceNetworkLog;
    public static boolean forceNetworkDefault = false;

    /**
     * Each call overwrites user_id and device_id with the provider's current values. Any throw is
     * printed, and the object is still returned, possibly without those keys.
     */
    public static JSONObject getCommonParams() {
        JSONObject jsonObject = commonParams;
        if (jsonObject != null) {
            try {
                jsonObject.put("user_id", deviceInfoProvider.getUserId());
                commonParams.put("device_id", deviceInfoProvider.getDid());
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return commonParams;
    }

    public static long getStartTime() {
        if (startTimeMillis == -1) {
            startTimeMillis = System.currentTimeMillis();
        }
        return startTimeMillis;
    }

    /**
     * The ids are written under the class lock, but the map is returned to the caller and used
     * outside the lock. It returns null only when httpParams has been set to null.
     */
    public static Map getHttpParams() {
        synchronized (ApmGlobals.class) {
            if (httpParams != null) {
                httpParams.put("device_id", deviceInfoProvider.getDid());
                httpParams.put("uid", deviceInfoProvider.getUserId());
                return httpParams;
            }
        }

        return null;
    }

    public static String getProcessName() {
        // Recomputed while the cached name is null or empty, so a failed lookup is retried on the
        // next call.
        if (TextUtils.isEmpty(processName)) {
            processName = ToolUtils.OooO00o();
        }
        return processName;
    }

    /**
     * Returns "" when commonParams is null or its "aid" value is missing or empty, never null.
     */
    public static String getAid() {
        if (commonParams != null) {
            if (!TextUtils.isEmpty(commonParams.optString("aid"))) {
                return commonParams.optString("aid");
            }
        }
        return "";
    }

    /**
     * With commonParams null nothing is written, not even to the copy. A JSONException is dropped
     * silently.
     */
    public static void putCommonParam(String key, String value) {
        if (commonParams == null) {
            return;
        }

        try {
            commonParams.put(key, value);
            if (commonParamsCopy != null) {
                commonParamsCopy.put(key, value);
            }
        } catch (JSONException e) {
            return;
        }
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Only a true result sticks; a false one is recomputed on each call. Example: "com.app:push"
     * contains ':' and gives false, and "com.app" gives true only if it equals the package name of
     * a non-null application.
     */
    public static boolean isMainProcess() {
        if (mainProcessCached) {
            return true;
        }
        String currentProcessName = getProcessName();
        if (currentProcessName != null && currentProcessName.contains(":")) {
            mainProcessCached = false;
        } else {
            mainProcessCached = currentProcessName != null
                  && application != null
                  && currentProcessName.equals(application.getPackageName());
        }
        return mainProcessCached;
    }
}
