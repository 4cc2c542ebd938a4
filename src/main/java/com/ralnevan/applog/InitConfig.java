package com.ralnevan.applog;

/**
 * How AppLog is started for one app: its id, token and channel, a device id the app already
 * knows, the server addresses and the logger.
 */
public final class InitConfig {
    public final String aid;
    public final String token;
    public final String channel;
    /** Used as the device id instead of asking the server; null to register. */
    public String did;
    public UriConfig uriConfig;
    public ILogger logger;

    public InitConfig(String aid, String token, String channel) {
        this.aid = aid;
        this.token = token;
        this.channel = channel;
    }
}
