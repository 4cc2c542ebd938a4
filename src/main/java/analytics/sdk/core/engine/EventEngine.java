package analytics.sdk.core.engine;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import analytics.sdk.core.api.AppInfo;
import app.platform.compat2.AppLogConfig;
import ca.da.ca.identity.DbEvent;
import ca.da.ca.identity.LaunchEvent;
import ca.da.ca.identity.ModuleRegistry;
import ca.da.ca.identity.PackEvent;
import ca.da.ca.identity.PageEvent;

import com.ralnevan.applog.AppLog;

import monitor.core.runtime.log.ApmLogger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The event log of one AppLog instance, on its own thread: it opens a session at start (the
 * launch event), takes page and custom events, and sends them in packs to the app's session
 * collector. Packs wait until the server has given the device id, and are sent again after a
 * failure.
 */
public class EventEngine {
    public final Application application;
    public final AppLog appLog;
    public final AppInfo appInfo;
    public final SessionManager eventDate;
    public final Handler handler;
    /** A page event that arrived before the launch was sent; sent once the device id is known. */
    public volatile DbEvent pendingEvent;
    /** Names of the events the server took, for AppInfo.verifyEvent. */
    public final Set<String> sentEventNames = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private final Dispatcher dispatcher = new Dispatcher();

    public EventEngine(AppLog appLog) {
        this.appLog = appLog;
        this.application = (Application) appLog.context;
        this.appInfo = new AppInfo(appLog);
        AppLogConfig appConfig = appLog.account.appConfig;
        boolean firstLaunch = !appConfig.prefs.getBoolean("launched", false);
        appConfig.prefs.edit().putBoolean("launched", true).apply();
        this.eventDate = new SessionManager(new AppContext(appInfo, firstLaunch, appConfig));
        HandlerThread thread = new HandlerThread("applog-engine");
        thread.start();
        this.handler = new Handler(thread.getLooper());
        ModuleRegistry.register(new ModuleRegistry.Module("applog:" + appLog.appId));
    }

    /** Opens this run's session. */
    public final void start() {
        handler.post(new LaunchEventTask(this));
    }

    public final Dispatcher getDispatcher() {
        return dispatcher;
    }

    public final void dispatchEvent(DbEvent event) {
        if (event != null) {
            dispatcher.dispatch(new ArrayList<>(Collections.singletonList(event)));
        }
    }

    /** A page shown or left: in the current session, or in a new one when none is open. */
    public final void handlePageEvent(PageEvent event) {
        handler.post(() -> {
            ArrayList<DbEvent> events = new ArrayList<>();
            if (TextUtils.isEmpty(eventDate.sessionId)) {
                eventDate.startSession(event, events, true);
            }
            eventDate.fillEventHeader(event);
            events.add(event);
            dispatcher.dispatch(events);
        });
    }

    /** The server gave the device id: send what waited for it. */
    public final void onDeviceId(String did) {
        handler.post(() -> {
            try {
                appInfo.header.put("bd_did", did);
                appInfo.header.put("device_id", did);
            } catch (Exception ignored) {
            }
            dispatcher.flush();
        });
    }

    /**
     * Packs events (a launch, page and custom events) and sends them; on the engine's thread.
     */
    public final class Dispatcher {
        private final List<PackEvent> waiting = new ArrayList<>();

        public final void dispatch(List<DbEvent> events) {
            handler.post(() -> {
                PackEvent pack = new PackEvent();
                LaunchEvent launch = null;
                JSONArray v3 = new JSONArray();
                for (DbEvent e : events) {
                    if (e instanceof LaunchEvent) {
                        launch = (LaunchEvent) e;
                    } else {
                        v3.put(e.toJsonObject());
                    }
                }
                pack.setPayload(appInfo.header, launch, null, null,
                        new JSONArray[]{null, v3.length() > 0 ? v3 : null, null}, new long[3], null);
                waiting.add(pack);
                flush();
            });
        }

        /** Sends the waiting packs in order; stops at the first failure, to try again later. */
        final void flush() {
            if (TextUtils.isEmpty(appInfo.header.optString("bd_did", ""))) {
                return;
            }
            String[] uris = appLog.config.uriConfig != null ? appLog.config.uriConfig.sendUris : null;
            if (uris == null || uris.length == 0) {
                return;
            }
            while (!waiting.isEmpty()) {
                PackEvent pack = waiting.get(0);
                JSONObject json = pack.toJsonObject();
                if (!send(uris[0], json)) {
                    pack.failCount++;
                    return;
                }
                waiting.remove(0);
                if (json.has("launch")) {
                    sentEventNames.add("launch");
                }
                JSONArray v3 = json.optJSONArray("event_v3");
                for (int i = 0; v3 != null && i < v3.length(); i++) {
                    sentEventNames.add(v3.optJSONObject(i).optString("event"));
                }
            }
        }

        private boolean send(String uri, JSONObject pack) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(uri).openConnection();
                try {
                    c.setConnectTimeout(15000);
                    c.setReadTimeout(15000);
                    c.setDoOutput(true);
                    c.setRequestMethod("POST");
                    c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(pack.toString().getBytes("UTF-8"));
                    }
                    if (c.getResponseCode() != 200) {
                        return false;
                    }
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    try (InputStream in = c.getInputStream()) {
                        byte[] b = new byte[4096];
                        int n;
                        while ((n = in.read(b)) != -1) {
                            buf.write(b, 0, n);
                        }
                    }
                    JSONObject reply = new JSONObject(buf.toString("UTF-8"));
                    if (reply.has("server_time")) {
                        AppInfo.timeSync = new JSONObject().put("server_time", reply.optLong("server_time"))
                                .put("local_time", System.currentTimeMillis() / 1000);
                    }
                    return "success".equals(reply.optString("message"));
                } finally {
                    c.disconnect();
                }
            } catch (Exception e) {
                ApmLogger.log("applog send failed: " + e);
                return false;
            }
        }
    }
}
