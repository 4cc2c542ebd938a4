package com.dorbebex.updater.upsdk.api;

/**
 * Receives the answer of an update check.
 */
public interface Callback {
    void onResponse(AppResponseInfo info);
}
