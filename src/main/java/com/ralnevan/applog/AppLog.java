package com.ralnevan.applog;

/**
 * The app's event log and device registration.
 */
public final class AppLog {
    /** Whether reports carry the activity trail (the screens created, resumed and destroyed). */
    public static volatile boolean enableActivityRecord = true;

    private AppLog() {
    }
}
