/*
 * Starts a new session and sends a launch event, but only when an AppLog instance exists for the
 * engine's app id. It gives the session a random UUID and sets its foreground flag from whether
 * the lifecycle tracker holds a current page event. It then fills a LaunchEvent from app info and
 * account state and dispatches it as a one-element list. If the header has a non-empty "bd_did"
 * and the engine has a handler, it then posts a PostLaunchRunnable. Failures are printed and
 * swallowed at each stage.
 */
package analytics.sdk.core.engine;

import android.text.TextUtils;

import app.platform.compat2.AccountState;
import app.platform.compat2.AppLogConfig;
import ca.da.ca.identity.LaunchEvent;
import analytics.sdk.core.lifecycle.ActivityLifecycleTracker;
import monitor.core.runtime.log.ApmLogger;

import com.ralnevan.applog.AppLog;

import java.util.ArrayList;
import java.util.UUID;

public class LaunchEventTask implements Runnable {
    public final EventEngine engine;

    public LaunchEventTask(EventEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void run() {
        LaunchEvent ev = null;
        try {
            AppLog log = AppLog.getInstance(engine.appInfo.getAppId());
            if (log != null) {
                // 开始新会话
                SessionManager session = engine.eventDate;
                // The session fields are set in their own try, so a failure here still lets the
                // event be built.
                try {
                    session.sessionId = UUID.randomUUID().toString();
                    session.foreground = ActivityLifecycleTracker.currentEvent != null;
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                // 构造事件
                LaunchEvent launch = new LaunchEvent();
                // The id is read back from the session, so if the UUID assignment threw, the event
                // carries whatever id the session already held.
                launch.sessionId = engine.eventDate.sessionId;
                launch.eventId = 10001L;
                launch.setLocalTimeMs(System.currentTimeMillis());
                launch.verName = engine.appInfo.getVersionName();
                launch.verCode = engine.appInfo.getVersionCode();
                launch.userId = 0L;
                String uniqueId;
                // A logged-in account takes the id from userInfo with "" as fallback. Otherwise
                // the id comes from the config prefs, whose fallback is null. With no account or
                // no config the id is "".
                if (log.account != null) {
                    AccountState state = log.account;
                    if (state.loggedIn) {
                        uniqueId = state.userInfo.optString("user_unique_id", "");
                    } else {
                        AppLogConfig config = state.appConfig;
                        if (config != null) {
                            uniqueId = config.prefs.getString("user_unique_id", null);
                        } else {
                            uniqueId = "";
                        }
                    }
                } else {
                    uniqueId = "";
                }
                launch.userUniqueId = uniqueId;
                // The ssid is always read from userInfo, whether or not the user is logged in.
                launch.ssid = log.account != null ? log.account.userInfo.optString("ssid", "") : "";
                launch.abSdkVersion = log.getAbSdkVersion();
                launch.launchType = 0;
                ApmLogger.log("Engine create Launch sid = " + launch.sessionId, null);
                ev = launch;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // ev is still null when there is no AppLog instance or building the event threw, and then
        // nothing is dispatched.
        if (ev != null) {
            try {
                ArrayList events = new ArrayList();
                events.add(ev);
                engine.getDispatcher().dispatch(events);

                // This runs only after dispatch returned without throwing.
                String did = engine.appInfo.header.optString("bd_did", "");
                if (engine.handler != null && !TextUtils.isEmpty(did)) {
                    engine.handler.post(new PostLaunchRunnable(this));
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
