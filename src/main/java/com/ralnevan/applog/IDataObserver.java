package com.ralnevan.applog;

/**
 * Told about the ids the server gave this installation.
 */
public interface IDataObserver {
    /** The ids are known (from an earlier run or the server). */
    void onIdLoaded(String did, String iid, String ssid);

    /** The server answered a registration; changed tells whether any id differs from before. */
    void onRemoteIdGet(boolean changed, String oldDid, String newDid, String oldIid, String newIid, String oldSsid, String newSsid);
}
