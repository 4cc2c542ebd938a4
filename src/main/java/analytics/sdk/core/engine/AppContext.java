package analytics.sdk.core.engine;

import analytics.sdk.core.api.AppInfo;
import app.platform.compat2.AppLogConfig;

/**
 * The app a SessionManager counts sessions for: who it is, whether this is its first run, and
 * what it keeps between runs.
 */
public final class AppContext {
    public final AppInfo appInfo;
    public final boolean firstLaunch;
    public final AppLogConfig appConfig;

    public AppContext(AppInfo appInfo, boolean firstLaunch, AppLogConfig appConfig) {
        this.appInfo = appInfo;
        this.firstLaunch = firstLaunch;
        this.appConfig = appConfig;
    }
}
