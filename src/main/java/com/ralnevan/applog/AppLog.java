package com.ralnevan.applog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import analytics.sdk.core.engine.EventEngine;
import analytics.sdk.core.lifecycle.ActivityLifecycleTracker;
import app.platform.compat2.AccountState;
import app.platform.compat2.AppLogConfig;
import ca.da.ca.identity.DbEvent;
import ca.da.ca.identity.PageEvent;
import ca.da.ca.ja.ObserverRegistry;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * The app's event log and device registration, one instance per app id. init registers the
 * installation with the server of the config's UriConfig (once; later runs reuse the ids kept in
 * preferences), tells the observers of the app id about the ids, and starts the event engine:
 * this run's session and the pages shown (ActivityLifecycleTracker), sent to the config's
 * session collector.
 */
public final class AppLog {
    /** Whether reports carry the activity trail (the screens created, resumed and destroyed). */
    public static volatile boolean enableActivityRecord = true;
    /** The lowest android.util.Log level the event log writes. */
    public static volatile int logLevel;
    /** How the app was opened (e.g. from a notification), sent with the session's end once. */
    public static volatile int launchFrom;

    private static final ConcurrentHashMap<String, AppLog> INSTANCES = new ConcurrentHashMap<>();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> new Thread(r, "applog"));

    public final String appId;
    public final Context context;
    public final InitConfig config;
    private final SharedPreferences prefs;
    /** Who the events are attributed to. */
    public final AccountState account;
    /** Extra header fields the app adds to events. */
    public final ConcurrentHashMap<String, String> headerParams = new ConcurrentHashMap<>();
    /** Set by init once this instance is registered. */
    public volatile EventEngine engine;
    private volatile String did;
    private volatile String iid;
    private volatile String ssid;

    private AppLog(Context context, InitConfig config) {
        this.appId = config.aid;
        this.context = context.getApplicationContext();
        this.config = config;
        this.prefs = this.context.getSharedPreferences("applog_stats_" + config.aid, Context.MODE_PRIVATE);
        this.did = prefs.getString("device_id", null);
        this.iid = prefs.getString("install_id", null);
        this.ssid = prefs.getString("ssid", null);
        this.account = new AccountState(new AppLogConfig(this.context, config.aid));
    }

    /**
     * Starts AppLog for the config's app id (again only after a restart of the process). The
     * activity, when given, is the screen on show; it is not needed to register.
     */
    public static AppLog init(Context context, InitConfig config, Activity activity) {
        AppLog appLog = INSTANCES.computeIfAbsent(config.aid, k -> new AppLog(context, config));
        if (appLog.config == config && appLog.engine == null) {
            appLog.engine = new EventEngine(appLog);
            if (appLog.context instanceof Application) {
                ((Application) appLog.context).registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
            }
            appLog.engine.start();
            WORKER.execute(appLog::start);
        }
        return appLog;
    }

    /** The instance of this app id, or null before init. */
    public static AppLog getInstance(String aid) {
        return aid == null ? null : INSTANCES.get(aid);
    }

    /** The A/B test versions the user is in, as the server sent them; "" for none. */
    public String getAbSdkVersion() {
        return account.userInfo.optString("ab_sdk_version", "");
    }

    /** An event of the app (a page shown or left) for every started instance's log. */
    public static void onEvent(DbEvent event) {
        for (AppLog appLog : INSTANCES.values()) {
            if (appLog.engine != null && event instanceof PageEvent) {
                appLog.engine.handlePageEvent((PageEvent) event.clone());
            }
        }
    }

    /** The device id the server gave this installation (or the app set); "" until known. */
    public String getDid() {
        return did != null ? did : "";
    }

    private void start() {
        if (!TextUtils.isEmpty(config.did)) {
            did = config.did;
        }
        if (!TextUtils.isEmpty(did)) {
            engine.onDeviceId(did);
            for (IDataObserver o : ObserverRegistry.forKey(appId).observers) {
                o.onIdLoaded(did, iid, ssid);
            }
            if (!TextUtils.isEmpty(config.did)) {
                return;
            }
        }
        if (config.uriConfig == null || TextUtils.isEmpty(config.uriConfig.registerUri)) {
            return;
        }
        try {
            JSONObject answer = post(config.uriConfig.registerUri, new JSONObject().put("header", header()));
            String newDid = answer.optString("device_id", "");
            if (newDid.isEmpty()) {
                log("register: no device id", null);
                return;
            }
            String oldDid = did, oldIid = iid, oldSsid = ssid;
            did = newDid;
            iid = answer.optString("install_id", "");
            ssid = answer.optString("ssid", "");
            prefs.edit().putString("device_id", did).putString("install_id", iid).putString("ssid", ssid).apply();
            engine.onDeviceId(did);
            boolean changed = !did.equals(oldDid) || !iid.equals(oldIid) || !ssid.equals(oldSsid);
            for (IDataObserver o : ObserverRegistry.forKey(appId).observers) {
                if (changed) {
                    o.onIdLoaded(did, iid, ssid);
                }
                o.onRemoteIdGet(changed, oldDid, did, oldIid, iid, oldSsid, ssid);
            }
        } catch (Exception e) {
            log("register failed", e);
        }
    }

    /** What the server keys this installation by, and what it is. */
    private JSONObject header() throws Exception {
        String openudid = prefs.getString("openudid", null);
        if (openudid == null) {
            openudid = UUID.randomUUID().toString();
            prefs.edit().putString("openudid", openudid).apply();
        }
        return new JSONObject()
                .put("aid", appId)
                .put("channel", config.channel)
                .put("package", context.getPackageName())
                .put("openudid", openudid)
                .put("os", "Android")
                .put("os_version", Build.VERSION.RELEASE)
                .put("device_model", Build.MODEL)
                .put("device_brand", Build.BRAND);
    }

    private static JSONObject post(String url, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            c.setConnectTimeout(15000);
            c.setReadTimeout(15000);
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                int n;
                while ((n = in.read(b)) != -1) {
                    buf.write(b, 0, n);
                }
                return new JSONObject(buf.toString("UTF-8"));
            }
        } finally {
            c.disconnect();
        }
    }

    private void log(String msg, Throwable t) {
        if (config.logger != null) {
            config.logger.log(msg, t);
        }
    }
}
