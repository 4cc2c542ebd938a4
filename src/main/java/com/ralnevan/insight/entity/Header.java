package com.ralnevan.insight.entity;

import android.os.Build;
import android.os.Process;

import com.ralnevan.insight.ApmInsightContext;
import com.ralnevan.insight.AppConstants;
import com.ralnevan.insight.ErrorLogger;
import com.ralnevan.insight.MonitorCrash;
import com.ralnevan.insight.runtime.RuntimeState;
import com.ralnevan.insight.util.ProcessUtils;

import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "header" of a report: which app, device, process and session it comes from. Each add call
 * fills one group of fields; processors choose the groups their report needs.
 */
public final class Header {
    public final JSONObject json = new JSONObject();

    public static Header create() {
        return new Header();
    }

    /** The report's own time and the device's clock settings. */
    public final void addTimeHeader() {
        put(json, "crash_time", System.currentTimeMillis());
        put(json, "timezone", TimeZone.getDefault().getRawOffset() / 3600000);
        put(json, "language", Locale.getDefault().getLanguage());
    }

    public final void addProcessHeader() {
        put(json, "pid", Process.myPid());
        put(json, "process_name", ProcessUtils.getProcessName());
        put(json, "is_main_process", ProcessUtils.isMainProcess(ApmInsightContext.context));
    }

    /** The session the report belongs to: the app's start in this process. */
    public final void addSessionHeader() {
        put(json, "session_id", RuntimeState.sessionId);
        put(json, "app_start_time", RuntimeState.startTime);
    }

    public final void addBasicInfo() {
        put(json, "sdk_version", AppConstants.value);
        put(json, "sdk_version_name", AppConstants.versionName);
    }

    public final void addAppInfo() {
        MonitorCrash.Config config = ApmInsightContext.config;
        if (config != null) {
            put(json, "aid", config.aid);
            put(json, "channel", config.channel);
            put(json, "app_version", config.appVersion);
        }
        if (ApmInsightContext.context != null) {
            put(json, "package", ApmInsightContext.context.getPackageName());
        }
    }

    public final void addDeviceInfo() {
        put(json, "os", "Android");
        put(json, "os_version", Build.VERSION.RELEASE);
        put(json, "os_api", Build.VERSION.SDK_INT);
        put(json, "device_model", Build.MODEL);
        put(json, "device_brand", Build.BRAND);
        put(json, "device_id", ApmInsightContext.getDeviceInfo().getDeviceId());
    }

    /** The state the app keeps in RuntimeState (e.g. whether it is in the background). */
    public static void addRuntimeHeader(JSONObject json) {
        for (Map.Entry<String, String> entry : RuntimeState.getStates().entrySet()) {
            put(json, entry.getKey(), entry.getValue());
        }
    }

    /** The fields every report carries: SDK, app and device. */
    public static void addCommonHeader(Header header) {
        header.addBasicInfo();
        header.addAppInfo();
        header.addDeviceInfo();
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            ErrorLogger.log("NPTH_CATCH", e);
        }
    }
}
