package cc.dd.dd.hh;

/**
 * The scheme of the monitoring collectors' URLs: each URL is baseUrl + the collector's domain
 * (ApmGlobals.sessionId) + the collector's path. SDKInitializer sets both from the app's server
 * setting.
 */
public final class ApiHost {
    public static volatile String baseUrl = "https://";

    private ApiHost() {
    }
}
