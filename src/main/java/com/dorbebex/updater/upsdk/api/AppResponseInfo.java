package com.dorbebex.updater.upsdk.api;

/**
 * The answer of an update check or request: 0 means success, any other code names the failure
 * (for example 4: no network, 10: no store).
 */
public class AppResponseInfo {
    public final int code;
    public final String message;

    public AppResponseInfo(int code) {
        this(code, null);
    }

    public AppResponseInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
