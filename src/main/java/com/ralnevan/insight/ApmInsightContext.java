package com.ralnevan.insight;

import android.app.Application;
import android.content.Context;

import com.ralnevan.insight.crash2.Uploader;
import com.ralnevan.insight.device.DeviceIdProvider;
import com.ralnevan.insight.util.ProcessUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide state of the crash SDK, set once by MonitorCrash.init: the application, the
 * configuration of the app's monitor, the shared uploader and the device state.
 */
public final class ApmInsightContext {
    public static volatile Application application;
    public static volatile Context context;
    public static volatile MonitorCrash.Config config;
    public static volatile Uploader uploader;
    /** Above 0, the activity trail is also written to the runtime log file. */
    public static volatile int logLevel;
    public static volatile boolean watchdogEnabled;

    private static final ApmInsightContext INSTANCE = new ApmInsightContext();
    private static final State STATE = new State();
    private static final DeviceInfo DEVICE_INFO = new DeviceInfo();

    public static ApmInsightContext getInstance() {
        return INSTANCE;
    }

    /** The common parameters every upload carries. */
    public final Map<String, Object> getConfig() {
        return DEVICE_INFO.getCommonParams();
    }

    public static State getState() {
        return STATE;
    }

    public static DeviceInfo getDeviceInfo() {
        return DEVICE_INFO;
    }

    public static String getProcessName() {
        return ProcessUtils.getProcessName();
    }

    /** What the SDK has learnt about the device during this run. */
    public static final class State {
        public volatile String did;
    }

    public static final class DeviceInfo {
        public String getDeviceId() {
            String did = config != null ? config.getDid() : null;
            return did != null ? did : DeviceIdProvider.getDeviceId(context);
        }

        public Map<String, Object> getCommonParams() {
            Map<String, Object> params = new HashMap<>();
            if (config != null) {
                params.put("aid", config.aid);
                params.put("channel", config.channel);
                params.put("app_version", config.appVersion);
            }
            params.put("device_id", getDeviceId());
            params.put("os", "Android");
            params.put("os_api", android.os.Build.VERSION.SDK_INT);
            params.put("device_model", android.os.Build.MODEL);
            params.put("sdk_version", AppConstants.value);
            return params;
        }
    }
}
