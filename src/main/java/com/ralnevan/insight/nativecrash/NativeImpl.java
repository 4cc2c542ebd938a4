package com.ralnevan.insight.nativecrash;

/**
 * The native half of crash capture. The app ships no native crash library, so there is never a
 * native crash to dump.
 */
public final class NativeImpl {
    /** Whether the native library is in the process: never here. */
    public static volatile boolean loaded = false;
    /** Whether native capture may run; the watchdog turns it off after repeated failed starts. */
    public static volatile boolean enabled = true;

    private NativeImpl() {
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    /** Writes out a native crash caught in this process: none without the native library. */
    public static void dumpNativeCrash() {
        if (!isLoaded()) {
            return;
        }
    }
}
