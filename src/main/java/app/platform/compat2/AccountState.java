package app.platform.compat2;

import org.json.JSONObject;

/**
 * The account events are attributed to: loggedIn with the server's user info (user_unique_id,
 * ssid), else what appConfig kept of the last user.
 */
public final class AccountState {
    public volatile boolean loggedIn;
    public volatile JSONObject userInfo = new JSONObject();
    public final AppLogConfig appConfig;

    public AccountState(AppLogConfig appConfig) {
        this.appConfig = appConfig;
    }
}
