package analytics.sdk.core.engine;

import analytics.sdk.core.api.AppInfo;
import app.platform.compat2.AppConfig2;

/**
 * The app a SessionManager counts sessions for: who it is, whether this is its first run, and
 * what it keeps between runs.
 */
public final class AppContext {
    public final AppInfo appInfo;
    public final boolean firstLaunch;
    public final AppConfig2 appConfig;

    public AppContext(AppInfo appInfo, boolean firstLaunch, AppConfig2 appConfig) {
        this.appInfo = appInfo;
        this.firstLaunch = firstLaunch;
        this.appConfig = appConfig;
    }
}
